package server;

/**
 * Endpoints of the capital user's loan steps, dealers to claim, own details, products and proceeds.
 */
class CapitalRoutes {
    private final StubServer server;

    CapitalRoutes(StubServer server) {
        this.server = server;
    }
}
