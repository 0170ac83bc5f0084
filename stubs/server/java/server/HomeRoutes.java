package server;

/**
 * Endpoints of the home tabs: the counts, totals and order lists of each kind of user, and the car brands.
 */
class HomeRoutes {
    private final StubServer server;

    HomeRoutes(StubServer server) {
        this.server = server;
    }
}
