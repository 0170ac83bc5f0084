package server;

/**
 * Endpoints of the approvals tab: flow types and the todo, history and copy-to-me task lists.
 */
class TaskRoutes {
    private final StubServer server;

    TaskRoutes(StubServer server) {
        this.server = server;
    }
}
