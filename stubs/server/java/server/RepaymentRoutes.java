package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

import static server.StubServer.page;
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
        server.route("/api/app/repaymentRecord/list", this::repaymentRecords);
        server.route("/api/app/order/repayment/detail", this::repaymentDetail);
        server.route("/api/app/dealer/detail", (request, user) ->
                CapitalRoutes.found(CapitalRoutes.first(where(server.store().getAsJsonArray("dealers"), "guid", text(request, "guid")))));
        server.route("/api/app/dealer/capitalcontract/get", this::capitalContract);
    }

    /**
     * The user's repayment records, due (state 0: not repaid yet) or repaid (1), with the payable
     * date between fromDate and toDate when given, paged, each with the days left until it is due
     * (countdown); repaymentTotalAmount sums what they (all pages) have to pay.
     */
    private JsonObject repaymentRecords(JsonObject request, JsonObject user) {
        String company = text(user, "companyName");
        boolean repaid = text(request, "state").equals("1");
        long from = millis(text(request, "fromDate"), Long.MIN_VALUE);
        long to = millis(text(request, "toDate"), Long.MAX_VALUE - 86400000L) + 86400000L;
        JsonArray found = new JsonArray();
        double total = 0;
        for (JsonElement element : server.store().getAsJsonArray("repaymentRecords")) {
            JsonObject record = element.getAsJsonObject();
            long payable = record.get("payableDate").getAsLong();
            if ((text(record, "capitalName").equals(company) || text(record, "dealerName").equals(company))
                    && text(record, "state").equals("4") == repaid && payable >= from && payable < to) {
                JsonObject listed = record.deepCopy();
                listed.addProperty("countdown", Math.max(0, (payable - System.currentTimeMillis()) / 86400000L + 1));
                found.add(listed);
                total += record.get("payableTotalAmount").getAsDouble();
            }
        }
        JsonObject answer = page(found, request);
        answer.addProperty("repaymentTotalAmount", total);
        return answer;
    }

    private static long millis(String date, long otherwise) {
        return date.isEmpty() ? otherwise : LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A repayment record with its order's figures. */
    private JsonObject repaymentDetail(JsonObject request, JsonObject user) {
        JsonObject record = CapitalRoutes.first(where(server.store().getAsJsonArray("repaymentRecords"), "guid", text(request, "guid")));
        if (record == null) {
            return result(1, "记录不存在");
        }
        JsonObject order = CapitalRoutes.first(where(server.store().getAsJsonArray("orders"), "guid", text(record, "orderGuid")));
        JsonObject answer = CapitalRoutes.found(record);
        for (String field : new String[]{"brandName", "loanDate", "financialProductName", "dischargeAmount"}) {
            if (order.has(field)) {
                answer.add(field, order.get(field));
            }
        }
        return answer;
    }

    /** The address of the claim contract between the user's company and a dealer recommended to it. */
    private JsonObject capitalContract(JsonObject request, JsonObject user) {
        JsonObject dealer = CapitalRoutes.first(where(server.store().getAsJsonArray("dealers"), "guid", text(request, "guid")));
        if (dealer == null) {
            return result(1, "经销商不存在");
        }
        JsonObject answer = result(0, "");
        answer.addProperty("contractUrl", "https://web.example:8443/contract/dealer?guid=" + text(dealer, "guid"));
        return answer;
    }
}
