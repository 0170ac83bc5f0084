package server;

/**
 * Endpoints of the dealer's order detail tabs and actions: contracts, loan receipt, lend records, garage moves, approval and repayment records of an order.
 */
class OrderRoutes {
    private final StubServer server;

    OrderRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/order/lend/detail", (request, user) -> ApprovalRoutes.byGuid(server.store(), "lendRecords", request));
        // The approval tasks of the order.
        server.route("/api/app/order/approvalRecord/list", (request, user) -> StubServer.page(StubServer.where(
                server.store().getAsJsonArray("approvalTasks"), "orderGuid", StubServer.text(request, "guid")), request));
    }
}
