package server;

/**
 * Endpoints of repayment records and their calendar, funds, claimed capitals, dealers and the dealer's own details.
 */
class RepaymentRoutes {
    private final StubServer server;

    RepaymentRoutes(StubServer server) {
        this.server = server;
    }
}
