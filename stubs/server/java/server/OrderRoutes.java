package server;

/**
 * Endpoints of the dealer's order detail tabs and actions: contracts, loan receipt, lend records, garage moves, approval and repayment records of an order.
 */
class OrderRoutes {
    private final StubServer server;

    OrderRoutes(StubServer server) {
        this.server = server;
    }
}
