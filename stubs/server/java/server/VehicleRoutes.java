package server;

/**
 * Endpoints of vehicles, cameras, notices and GPS tracks.
 */
class VehicleRoutes {
    private final StubServer server;

    VehicleRoutes(StubServer server) {
        this.server = server;
    }
}
