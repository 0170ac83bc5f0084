package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of the home tabs: the counts, totals and order lists of each kind of user, and the car brands.
 *
 * Orders (seed key "orders") hold "state" as the platform's screens number it; a dealer's and a
 * capital's screens number the same stage otherwise, and {@link #asSeenBy} gives an order as a
 * user's screens read it. An order belongs to the dealer and the capital whose companyName is its
 * dealerName / capitalName; it is lent once it has a loanDate.
 */
class HomeRoutes {
    /** Platform state (index + 2, from -2 to 8) to the state the dealer's screens show. */
    private static final int[] DEALER_STATE = {-2, -1, 0, 0, 0, 1, 2, 4, 5, 6, 5};
    /**
     * Platform state (index + 2) to the state the capital's screens show (-3: not the capital's yet):
     * a lent order waits for the dealer's receipt (2); an unsettled one whose repayment waits for the
     * capital's check has proceeds to confirm (3, see {@link #asSeenBy}).
     */
    private static final int[] CAPITAL_STATE = {-3, -3, -3, -3, -3, 0, 1, 2, 4, 5, 4};

    private final StubServer server;

    HomeRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/dealer/index", this::dealerIndex);
        server.route("/api/app/dealer/order/list", this::orderList);
        server.route("/api/brand/list", this::brands);
        server.route("/api/app/capital/index", this::capitalIndex);
        server.route("/api/app/capital/order/list", this::orderList);
        server.route("/api/app/platform/index", this::platformIndex);
        server.route("/api/app/platform/order/list", this::orderList);
        server.route("/api/app/order/detail", this::orderDetail);
    }

    /**
     * The user's orders in the state the list asks for (-3 or none: all), with the keyword in the
     * order number, VIN or names, of the dealer asked for, paged.
     */
    private JsonObject orderList(JsonObject request, JsonObject user) {
        String state = StubServer.text(request, "state");
        String keyword = StubServer.text(request, "keyword");
        String dealerGuid = StubServer.text(request, "dealerGuid");
        String dealerName = RepaymentRoutes.dealerName(server.store(), dealerGuid);
        JsonArray found = new JsonArray();
        for (JsonElement element : ordersOf(user)) {
            JsonObject order = element.getAsJsonObject();
            if ((state.isEmpty() || state.equals("-3") || StubServer.text(order, "state").equals(state))
                    && (dealerGuid.isEmpty() || StubServer.text(order, "dealerGuid").equals(dealerGuid) || StubServer.text(order, "dealerName").equals(dealerName))
                    && (StubServer.text(order, "orderNumber") + StubServer.text(order, "vin")
                    + StubServer.text(order, "dealerName") + StubServer.text(order, "capitalName")).contains(keyword)) {
                found.add(order);
            }
        }
        return StubServer.page(found, request);
    }

    /** One order by its guid, as the user's screens read it. */
    private JsonObject orderDetail(JsonObject request, JsonObject user) {
        JsonArray found = StubServer.where(server.store().getAsJsonArray("orders"), "guid", StubServer.text(request, "guid"));
        if (found.size() == 0) {
            return StubServer.result(1, "订单不存在");
        }
        JsonObject answer = asSeenBy(found.get(0).getAsJsonObject(), user, server.store());
        answer.addProperty("resultCode", 0);
        answer.addProperty("message", "");
        return answer;
    }

    /** An amount in yuan as the fund screens show it after their 万 (ten thousand yuan). */
    static double wan(double yuan) {
        return yuan / 10000;
    }

    /** A copy of the order with "state" as the user's screens number it, and the buttons that state offers. */
    static JsonObject asSeenBy(JsonObject order, JsonObject user, JsonObject store) {
        JsonObject seen = order.deepCopy();
        int state = order.get("state").getAsInt();
        int userType = user.get("userType").getAsInt();
        if (userType == 0) {
            int dealerState = DEALER_STATE[state + 2];
            seen.addProperty("state", dealerState);
            seen.addProperty("showSignBtn", dealerState == 1 ? 1 : 0);
            seen.addProperty("showReceivablesBtn", dealerState == 4 ? 1 : 0);
            seen.addProperty("showToRepaymentBtn", dealerState == 5 ? 1 : 0);
            seen.addProperty("showMoveWarehouseApplyBtn", dealerState == 5 && StubServer.text(order, "vehicleState").equals("2") ? 1 : 0);
            // The car goes into a garage before the contract is signed (the detail offers 去入库 in
            // state 1, ahead of 去签约) or, at the latest, while the capital is to lend; what is in
            // the garage (2) can be lent out once the loan runs.
            seen.addProperty("showWarehousingApplyBtn", (dealerState == 1 || dealerState == 2)
                    && StubServer.text(order, "vehicleState").matches("0?") ? 1 : 0);
            seen.addProperty("showLendApplyBtn", dealerState == 5 && (StubServer.text(order, "vehicleState") + StubServer.text(order, "vehicleCredentialsState")
                    + StubServer.text(order, "vehicleKeyState")).contains("2") ? 1 : 0);
        } else if (userType == 1) {
            int capitalState = CAPITAL_STATE[state + 2];
            if (state == 6 && StubServer.where(StubServer.where(store.getAsJsonArray("repaymentRecords"), "orderGuid",
                    StubServer.text(order, "guid")), "state", "3").size() > 0) {
                capitalState = 3;
            }
            seen.addProperty("state", capitalState);
            seen.addProperty("showSignBtn", capitalState == 0 ? 1 : 0);
            // A loan waiting to be lent is applied for first (loanState 1), then confirmed.
            int loanState = order.has("loanState") ? order.get("loanState").getAsInt() : 0;
            seen.addProperty("showLoanApplyBtn", capitalState == 1 && loanState == 0 ? 1 : 0);
            seen.addProperty("showLoanConfirmBtn", capitalState == 1 && loanState == 1 ? 1 : 0);
            seen.addProperty("showReceivablesBtn", capitalState == 3 ? 1 : 0);
        }
        return seen;
    }

    /** The user's orders, newest first, as the user's screens read them (a platform user sees all). */
    JsonArray ordersOf(JsonObject user) {
        int userType = user.get("userType").getAsInt();
        String field = userType == 0 ? "dealerName" : "capitalName";
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : server.store().getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (userType >= 2 || StubServer.text(order, field).equals(StubServer.text(user, "companyName"))) {
                mine.add(asSeenBy(order, user, server.store()));
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject order) -> order.get("createdAt").getAsLong()).reversed());
        JsonArray newestFirst = new JsonArray();
        mine.forEach(newestFirst::add);
        return newestFirst;
    }

    /** All car brands at once (the financing form picks from them). */
    private JsonObject brands(JsonObject request, JsonObject user) {
        JsonArray brands = server.store().getAsJsonArray("brands");
        JsonObject answer = StubServer.result(0, "");
        answer.add("list", brands);
        answer.addProperty("size", brands.size());
        return answer;
    }

    private JsonObject dealerIndex(JsonObject request, JsonObject user) {
        Figures figures = new Figures(ordersOf(user));
        JsonObject answer = StubServer.result(0, "");
        answer.addProperty("showApprovalTips", TaskRoutes.hasTodo(server.store(), user) ? 1 : 0);
        answer.addProperty("showNoticeTips", VehicleRoutes.hasUnreadNotice(server.store(), user) ? 1 : 0);
        answer.addProperty("auditingSize", figures.count(0));
        answer.addProperty("signingSize", figures.count(1));
        answer.addProperty("receiptconfirmingSize", figures.count(4));
        answer.addProperty("unsettledSize", figures.count(5));
        answer.addProperty("totalAmount", figures.lent);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("settledSize", figures.count(6));
        vehicle.addProperty("unsettledSize", figures.count(5));
        answer.add("dealerIndexVehicle", vehicle);
        JsonObject fund = new JsonObject();
        fund.addProperty("totalAmount", figures.lent);
        fund.addProperty("totalRepaymentAmount", wan(figures.repaid));
        fund.addProperty("totalPayableAmount", wan(figures.lent - figures.repaid));
        fund.addProperty("totalOverduePayableAmount", wan(figures.overdue));
        fund.addProperty("totalDefaultInterestAmount", wan(figures.defaultInterest));
        answer.add("dealerIndexFund", fund);
        return answer;
    }

    private JsonObject capitalIndex(JsonObject request, JsonObject user) {
        Figures figures = new Figures(ordersOf(user));
        JsonObject answer = StubServer.result(0, "");
        answer.addProperty("showApprovalTips", TaskRoutes.hasTodo(server.store(), user) ? 1 : 0);
        answer.addProperty("showNoticeTips", VehicleRoutes.hasUnreadNotice(server.store(), user) ? 1 : 0);
        answer.addProperty("claimingSize", CapitalRoutes.dealers(server.store(), user, false, "").size());
        answer.addProperty("signingSize", figures.count(0));
        answer.addProperty("loaningSize", figures.count(1));
        answer.addProperty("receiptconfirmingSize", figures.count(3));
        answer.addProperty("unsettledSize", figures.count(3) + figures.count(4));
        answer.addProperty("totalAmount", figures.lent);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("settledSize", figures.count(5));
        vehicle.addProperty("unsettledSize", figures.count(3) + figures.count(4));
        answer.add("capitalIndexVehicle", vehicle);
        JsonObject fund = new JsonObject();
        fund.addProperty("totalLoanAmount", wan(figures.lent));
        fund.addProperty("totalRepaymentAmount", wan(figures.repaid));
        fund.addProperty("loanBalance", wan(figures.lent - figures.repaid));
        fund.addProperty("totalIncomeAmount", wan(figures.income));
        fund.addProperty("totalExpectIncomeAmount", wan(figures.expectedIncome));
        answer.add("capitalIndexFund", fund);
        return answer;
    }

    private JsonObject platformIndex(JsonObject request, JsonObject user) {
        Figures figures = new Figures(ordersOf(user));
        JsonObject answer = StubServer.result(0, "");
        answer.addProperty("showApprovalTips", TaskRoutes.hasTodo(server.store(), user) ? 1 : 0);
        answer.addProperty("showNoticeTips", VehicleRoutes.hasUnreadNotice(server.store(), user) ? 1 : 0);
        answer.addProperty("unsettledSize", figures.count(6));
        answer.addProperty("totalAmount", figures.lent);
        String[] steps = {"evaluating", "auditing", "matching", "releasing", "returning"};
        int[] states = {0, 1, 2, 9, 10};
        for (int i = 0; i < steps.length; i++) {
            JsonArray waiting = StubServer.where(server.store().getAsJsonArray("orders"), "state", String.valueOf(states[i]));
            answer.addProperty(steps[i] + "Size", waiting.size());
            answer.addProperty(steps[i] + "Time", latest(waiting, "createdAt"));
        }
        JsonArray alarming = StubServer.where(server.store().getAsJsonArray("gpsAlarms"), "state", "0");
        answer.addProperty("alarmingSize", alarming.size());
        answer.addProperty("alarmingTime", latest(alarming, "alarmStartTime"));
        return answer;
    }

    /** The latest time of the records (0 without records). */
    private static long latest(JsonArray records, String timeField) {
        long latest = 0;
        for (JsonElement record : records) {
            latest = Math.max(latest, record.getAsJsonObject().get(timeField).getAsLong());
        }
        return latest;
    }

    /** Counts by state and money sums over a user's orders (amounts of lent orders only). */
    static class Figures {
        private final JsonArray orders;
        double lent, repaid, overdue, defaultInterest, income, expectedIncome;

        Figures(JsonArray orders) {
            this.orders = orders;
            String today = LocalDate.now().toString();
            for (JsonElement element : orders) {
                JsonObject order = element.getAsJsonObject();
                if (StubServer.text(order, "loanDate").isEmpty()) {
                    continue;
                }
                double amount = order.get("dischargeAmount").getAsDouble();
                double repayment = order.get("repaymentAmount").getAsDouble();
                boolean settled = repayment >= amount;
                lent += amount;
                repaid += repayment;
                defaultInterest += order.get("defaultInterestAmount").getAsDouble();
                expectedIncome += order.get("interestAmount").getAsDouble();
                income += settled ? order.get("interestAmount").getAsDouble() : 0;
                overdue += !settled && StubServer.text(order, "repaymentDate").compareTo(today) < 0 ? amount - repayment : 0;
            }
        }

        int count(int state) {
            return StubServer.where(orders, "state", String.valueOf(state)).size();
        }
    }
}
