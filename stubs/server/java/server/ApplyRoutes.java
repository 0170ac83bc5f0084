package server;

/**
 * Endpoints of the dealer's applications: financing, lend, return, warehousing and repayments.
 */
class ApplyRoutes {
    private final StubServer server;

    ApplyRoutes(StubServer server) {
        this.server = server;
    }
}
