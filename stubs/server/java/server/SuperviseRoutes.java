package server;

/**
 * Endpoints of the supervision tab: garages and their vehicles.
 */
class SuperviseRoutes {
    private final StubServer server;

    SuperviseRoutes(StubServer server) {
        this.server = server;
    }
}
