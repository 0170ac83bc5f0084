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
 * Endpoints of the capital user's loan steps, dealers to claim, own details, products and proceeds.
 *
 * An order's loan steps: "loanState" 0 (none), 1 (loan applied for), 2 (loan confirmed; the order
 * moves on to platform state 5). Dealers (seed key "dealers") are recommended to capitals (a claim
 * of the capital's companyName in state 0) and claimed by them (state 1) when the capital signs the
 * claim contract. Signing and certifying happen on the service's pages, not in the app: the pages
 * report a signature to /api/app/dealer/claim and /api/app/order/sign, a certification to
 * /api/app/certification/verified.
 */
class CapitalRoutes {
    private final StubServer server;

    CapitalRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/order/loan/apply", this::applyLoan);
        server.route("/api/app/order/loan/confirm", this::confirmLoan);
        server.route("/api/app/order/repayment/received", this::repaymentReceived);
        server.route("/api/app/order/sign", this::signOrder);
        server.route("/api/app/recommendto/dealer/list", (request, user) -> page(dealers(server.store(), user, false, text(request, "keyword")), request));
        server.route("/api/app/claimed/dealer/list", (request, user) -> page(dealers(server.store(), user, true, text(request, "keyword")), request));
        server.route("/api/app/dealer/claim", this::claimDealer);
        server.route("/api/app/capital/detail", (request, user) -> found(capital(request, user)));
        server.route("/api/app/certification/detail", (request, user) -> found(capital(request, user)));
        server.route("/api/app/recertification/detail", (request, user) -> found(capital(request, user)));
        server.route("/api/app/certification/verified", this::certified);
        server.route("/api/app/financialProduct/list", this::products);
        server.route("/api/app/financialProduct/detail", (request, user) ->
                found(first(where(server.store().getAsJsonArray("products"), "guid", text(request, "guid")))));
    }

    /** The capital's order by the request's guid, or null. */
    private JsonObject order(JsonObject request, JsonObject user) {
        JsonObject order = first(where(server.store().getAsJsonArray("orders"), "guid", text(request, "guid")));
        return order != null && text(order, "capitalName").equals(text(user, "companyName")) ? order : null;
    }

    private JsonObject applyLoan(JsonObject request, JsonObject user) {
        JsonObject order = order(request, user);
        if (order == null || order.get("state").getAsInt() != 4 || order.has("loanState")) {
            return result(1, "订单不可申请放款");
        }
        order.addProperty("loanState", 1);
        return result(0, "申请放款成功");
    }

    /** Lends: the loan date, remarks and attachments are kept on the order, which waits for the dealer's receipt. */
    private JsonObject confirmLoan(JsonObject request, JsonObject user) {
        JsonObject order = order(request, user);
        if (order == null || !text(order, "loanState").equals("1")) {
            return result(1, "订单不可确认放款");
        }
        if (text(request, "loaningDate").isEmpty() || text(request, "remarks").isEmpty()
                || !request.has("loanRecordAttachments") || request.getAsJsonArray("loanRecordAttachments").size() == 0) {
            return result(1, "放款信息不全");
        }
        order.addProperty("loanState", 2);
        order.addProperty("state", 5);
        order.addProperty("loanDate", LocalDate.parse(text(request, "loaningDate")).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        order.addProperty("loanRemarks", text(request, "remarks"));
        order.add("loanRecordAttachments", request.get("loanRecordAttachments"));
        return result(0, "确认放款成功");
    }

    /**
     * The capital confirms a repayment the dealer made (record state 3, awaiting the capital): the
     * record is repaid (4) and the order settled once all its records are.
     */
    private JsonObject repaymentReceived(JsonObject request, JsonObject user) {
        JsonObject record = first(where(server.store().getAsJsonArray("repaymentRecords"), "guid", text(request, "guid")));
        if (record == null || !text(record, "capitalName").equals(text(user, "companyName")) || !text(record, "state").equals("3")) {
            return result(1, "该还款不可确认收款");
        }
        record.addProperty("state", 4);
        JsonObject order = first(where(server.store().getAsJsonArray("orders"), "guid", text(record, "orderGuid")));
        order.addProperty("repaymentAmount", order.get("repaymentAmount").getAsDouble() + record.get("payableAmount").getAsDouble());
        boolean settled = true;
        for (JsonElement other : where(server.store().getAsJsonArray("repaymentRecords"), "orderGuid", text(order, "guid"))) {
            settled &= text(other.getAsJsonObject(), "state").equals("4");
        }
        order.addProperty("state", settled ? 7 : 6);
        return result(0, "确认收款成功");
    }

    /** What the contract page reports when the order's dealer or capital signs its contract: the order waits for the loan. */
    private JsonObject signOrder(JsonObject request, JsonObject user) {
        JsonObject order = first(where(server.store().getAsJsonArray("orders"), "guid", text(request, "guid")));
        String party = text(user, "userType").equals("0") ? "dealerName" : "capitalName";
        if (order == null || !text(order, party).equals(text(user, "companyName")) || order.get("state").getAsInt() != 3) {
            return result(1, "订单不可签约");
        }
        order.addProperty("state", 4);
        return result(0, "");
    }

    /**
     * The dealers recommended to (not claimed) or claimed by the user's company, with the keyword in
     * their names; a claimed one with the claim's date and credit and the quota that its lent orders
     * with the capital use.
     */
    static JsonArray dealers(JsonObject store, JsonObject user, boolean claimed, String keyword) {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.getAsJsonArray("dealers")) {
            JsonObject dealer = element.getAsJsonObject();
            JsonObject claim = claim(dealer, user);
            if (claim != null && (claim.get("state").getAsInt() > 0) == claimed && text(dealer, "enterpriseName").contains(keyword)) {
                JsonObject row = dealer.deepCopy();
                if (claimed) {
                    row.add("claimedAt", claim.get("claimedAt"));
                    row.add("credit", claim.get("credit"));
                    row.addProperty("usedQuota", RepaymentRoutes.usedQuota(store, text(dealer, "enterpriseName"), text(user, "companyName")));
                }
                found.add(row);
            }
        }
        return found;
    }

    /** The dealer's claim by the user's company, or null. */
    private static JsonObject claim(JsonObject dealer, JsonObject user) {
        return dealer.has("claims") ? first(where(dealer.getAsJsonArray("claims"), "capitalName", text(user, "companyName"))) : null;
    }

    /** What the claim contract's page reports when the capital signs it: the dealer is the capital's. */
    private JsonObject claimDealer(JsonObject request, JsonObject user) {
        JsonObject dealer = first(where(server.store().getAsJsonArray("dealers"), "guid", text(request, "guid")));
        JsonObject claim = dealer == null ? null : claim(dealer, user);
        if (claim == null || claim.get("state").getAsInt() != 0) {
            return result(1, "经销商不可认领");
        }
        claim.addProperty("state", 1);
        claim.addProperty("claimedAt", System.currentTimeMillis());
        return result(0, "");
    }

    /** What the certification page reports when the user's company is verified there: the account is certified and signed. */
    private JsonObject certified(JsonObject request, JsonObject user) {
        user.addProperty("isCertified", 1);
        user.addProperty("isSigned", 1);
        return result(0, "");
    }

    /** The capital by the request's guid, or the user's own. */
    private JsonObject capital(JsonObject request, JsonObject user) {
        JsonArray capitals = server.store().getAsJsonArray("capitals");
        String guid = text(request, "guid");
        return first(guid.isEmpty() ? where(capitals, "companyName", text(user, "companyName")) : where(capitals, "guid", guid));
    }

    /** A capital's own products; others see every product. */
    private JsonObject products(JsonObject request, JsonObject user) {
        JsonArray products = server.store().getAsJsonArray("products");
        return page(user.get("userType").getAsInt() == 1 ? where(products, "capitalName", text(user, "companyName")) : products, request);
    }

    static JsonObject first(JsonArray records) {
        return records.size() == 0 ? null : records.get(0).getAsJsonObject();
    }

    /** A record as a detail answer (its fields at the top level), or a refusal when there is none. */
    static JsonObject found(JsonObject record) {
        if (record == null) {
            return result(1, "记录不存在");
        }
        JsonObject answer = record.deepCopy();
        answer.addProperty("resultCode", 0);
        answer.addProperty("message", "");
        return answer;
    }
}
