package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.StubServer.page;
import static server.StubServer.result;
import static server.StubServer.text;
import static server.StubServer.where;

/**
 * Endpoints of the dealer's order detail tabs and actions: contracts, loan receipt, lend records, garage moves, approval and repayment records of an order.
 */
class OrderRoutes {
    private final StubServer server;

    OrderRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/order/lendRecord/list", (request, user) -> page(records("lendRecords", request), request));
        server.route("/api/app/order/repaymentRecord/list", (request, user) -> {
            JsonArray records = records("repaymentRecords", request);
            JsonObject answer = result(0, "");
            answer.add("list", records);
            answer.addProperty("size", records.size());
            return answer;
        });
    }

    /** The records of the key that belong to the order the request's guid names. */
    private JsonArray records(String key, JsonObject request) {
        JsonArray records = server.store().has(key) ? server.store().getAsJsonArray(key) : new JsonArray();
        return where(records, "orderGuid", text(request, "guid"));
    }
}
