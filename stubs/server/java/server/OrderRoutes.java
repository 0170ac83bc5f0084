package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
        server.route("/api/app/order/contract/get", this::contract);
        server.route("/api/app/order/repaymentRecord/list", this::repaymentRecords);
    }

    /** The address of the order's contract page, where it is signed. */
    private JsonObject contract(JsonObject request, JsonObject user) {
        JsonObject order = CapitalRoutes.first(where(server.store().getAsJsonArray("orders"), "guid", text(request, "guid")));
        if (order == null) {
            return result(1, "订单不存在");
        }
        JsonObject answer = result(0, "");
        answer.addProperty("contractUrl", "https://web.example:8443/contract/order?guid=" + text(order, "guid"));
        return answer;
    }

    /** An order's repayment plan; a capital may confirm the repayments that wait for it (state 3). */
    private JsonObject repaymentRecords(JsonObject request, JsonObject user) {
        JsonArray records = new JsonArray();
        for (JsonElement element : where(server.store().getAsJsonArray("repaymentRecords"), "orderGuid", text(request, "guid"))) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            record.addProperty("showReceivablesBtn", text(user, "userType").equals("1") && text(record, "state").equals("3") ? 1 : 0);
            records.add(record);
        }
        return page(records, request);
    }
}
