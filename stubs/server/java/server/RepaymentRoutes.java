package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.StubServer.result;
import static server.StubServer.text;
import static server.StubServer.where;

/**
 * Endpoints of repayment records and their calendar, funds, claimed capitals, dealers and the dealer's own details.
 */
class RepaymentRoutes {
    private final StubServer server;

    RepaymentRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/order/repayment/detail", this::repaymentDetail);
    }

    /** One repayment record by its guid. */
    private JsonObject repaymentDetail(JsonObject request, JsonObject user) {
        JsonArray found = where(server.store().getAsJsonArray("repaymentRecords"), "guid", text(request, "guid"));
        if (found.size() == 0) {
            return result(1, "还款记录不存在");
        }
        JsonObject answer = found.get(0).getAsJsonObject().deepCopy();
        answer.addProperty("resultCode", 0);
        answer.addProperty("message", "");
        return answer;
    }
}
