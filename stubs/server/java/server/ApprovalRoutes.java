package server;

/**
 * Endpoints of approval records, task actions, comments and the business details they open.
 */
class ApprovalRoutes {
    private final StubServer server;

    ApprovalRoutes(StubServer server) {
        this.server = server;
    }
}
