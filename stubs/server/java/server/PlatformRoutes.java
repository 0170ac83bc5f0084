package server;

/**
 * Endpoints of the platform user's complaints, dealers, capitals, GPS alarms, loan records and messages.
 */
class PlatformRoutes {
    private final StubServer server;

    PlatformRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/order/complain/detail", (request, user) -> ApprovalRoutes.byGuid(server.store(), "complaints", request));
    }
}
