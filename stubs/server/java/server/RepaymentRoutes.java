package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

/**
 * Endpoints of repayment records and their calendar, funds, claimed capitals, dealers and the dealer's own details.
 *
 * Repayment records (seed key "repaymentRecords") hold "state" 0 due, 1 repaid, 2 overdue and name
 * their dealer and capital by companyName; dealers ("dealers") are named by companyName as orders name them.
 */
class RepaymentRoutes {
    /** The dealers' list state of the dealers with financed cars not yet settled. */
    private static final String FINANCING_STATE = "3";

    private final StubServer server;

    RepaymentRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/repaymentRecord/list", this::repaymentRecords);
        server.route("/api/app/dealer/list", this::dealers);
    }

    /** The repayments of the user's orders (a platform user sees all dealers') in the state asked for, paged. */
    private JsonObject repaymentRecords(JsonObject request, JsonObject user) {
        int userType = user.get("userType").getAsInt();
        JsonArray records = server.store().getAsJsonArray("repaymentRecords");
        if (userType < 2) {
            records = StubServer.where(records, userType == 0 ? "dealerName" : "capitalName", StubServer.text(user, "companyName"));
        }
        if (request.has("state")) {
            records = StubServer.where(records, "state", StubServer.text(request, "state"));
        }
        JsonArray answer = new JsonArray();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            long days = TimeUnit.MILLISECONDS.toDays(record.get("payableDate").getAsLong() - System.currentTimeMillis());
            record.addProperty("countdown", Math.abs(days));
            answer.add(record);
        }
        return StubServer.page(answer, request);
    }

    /** The dealers, each with its settled and unsettled cars; state 3: those with unsettled cars only; paged. */
    private JsonObject dealers(JsonObject request, JsonObject user) {
        JsonArray dealers = new JsonArray();
        for (JsonElement element : server.store().getAsJsonArray("dealers")) {
            JsonObject dealer = element.getAsJsonObject().deepCopy();
            JsonArray orders = StubServer.where(server.store().getAsJsonArray("orders"), "dealerName", StubServer.text(dealer, "companyName"));
            int unsettled = StubServer.where(orders, "state", "6").size();
            if (StubServer.text(request, "state").equals(FINANCING_STATE) && unsettled == 0) {
                continue;
            }
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("settledSize", StubServer.where(orders, "state", "7").size());
            vehicle.addProperty("unsettledSize", unsettled);
            dealer.addProperty("enterpriseName", StubServer.text(dealer, "companyName"));
            dealer.addProperty("unsettledSize", unsettled);
            dealer.add("dealerIndexVehicle", vehicle);
            dealers.add(dealer);
        }
        return StubServer.page(dealers, request);
    }
}
