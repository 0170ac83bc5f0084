package server;

/**
 * Endpoints of the My tab and the signed-in user's own details.
 */
class AccountRoutes {
    private final StubServer server;

    AccountRoutes(StubServer server) {
        this.server = server;
    }
}
