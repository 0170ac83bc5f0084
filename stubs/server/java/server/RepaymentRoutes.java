package server;

/**
 * Endpoints of repayment records and their calendar, funds, claimed capitals, dealers and the dealer's own details.
 */
class RepaymentRoutes {
    private final StubServer server;

    RepaymentRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/dealer/detail", (request, user) -> ApprovalRoutes.byGuid(server.store(), "dealers", request));
        server.route("/api/app/order/repayment/detail", (request, user) -> ApprovalRoutes.byGuid(server.store(), "repaymentRecords", request));
    }
}
