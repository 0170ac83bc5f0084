package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of repayment records and their calendar, funds, claimed capitals, dealers and the dealer's own details.
 *
 * Repayment records (seed key "repaymentRecords") are the periods of a lent order's plan: orderGuid,
 * orderNumber, vin, dealerName, capitalName (company names), period, productTerm, payableDate and
 * repaymentDate (epoch millis, 0 while unpaid), the payable* amounts, repaymentTotalAmount (the
 * amount of the repayment) and "state" as the plan and detail screens read it (-2 capital refused,
 * -1 refused, 0 to repay, 1 checking, 2 pre-checked, 3 capital checking, 4 repaid). A record is
 * overdue when it is not repaid after its payable date ({@link #isOverdue}); answers carry that as
 * isOverdue (0 overdue, 1 not, as the app reads it), not a stored flag. The repayment lists ask
 * by another state: 0 to repay, 1 repaid, 2 overdue ({@link #listState}).
 *
 * Dealers (seed key "dealers"): guid, enterpriseName (the dealer's companyName), dealerType (1 first
 * level, 2 second level), firstDealer (the first level dealer's name), state (3 signed with the
 * platform, lower: not yet), credit, contacts, telephone, the detail sections (dealerEssentialInfo,
 * dealerBriefInfo, dealerActualController, dealerLegalPerson, dealerLeadingOfficial,
 * dealerFinancialManager) and "claims": the capitals that were recommended the dealer (state 0),
 * claimed it (1) or signed its contract (2), by capitalName, with credit, claimedAt and signedAt.
 */
class RepaymentRoutes {
    private final StubServer server;

    RepaymentRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/repaymentRecord/list", this::recordList);
        server.route("/api/app/order/repayment/detail", this::recordDetail);
        server.route("/api/app/claimed/capital/list", this::claimedCapitals);
        server.route("/api/app/dealer/capitalcontract/get", this::capitalContract);
        server.route("/api/app/dealer/capitalcontract/signed", this::capitalContractSigned);
        server.route("/api/app/dealer/list", this::signedDealers);
        server.route("/api/app/unsigned/dealer/list", this::unsignedDealers);
        server.route("/api/app/dealer/finance/detail", this::financeDetail);
        server.route("/api/app/dealer/detail", this::dealerDetail);
    }

    /** The lists' state of a record: 1 repaid, 2 overdue, 0 to repay. */
    static int listState(JsonObject record) {
        return StubServer.text(record, "state").equals("4") ? 1 : isOverdue(record) ? 2 : 0;
    }

    /** Whether the record is unpaid (not repaid) after its payable date, decided by date as the days are counted. */
    static boolean isOverdue(JsonObject record) {
        return !StubServer.text(record, "state").equals("4") && date(record, "payableDate").isBefore(LocalDate.now(ZoneOffset.UTC));
    }

    /** A copy of the record with its overdue state (isOverdue 0 overdue, 1 not) and days overdue (0 when not). */
    static JsonObject withOverdue(JsonObject record) {
        JsonObject copy = record.deepCopy();
        long late = ChronoUnit.DAYS.between(date(record, "payableDate"), LocalDate.now(ZoneOffset.UTC));
        copy.addProperty("isOverdue", isOverdue(record) ? 0 : 1);
        copy.addProperty("overdueDays", isOverdue(record) ? late : 0);
        return copy;
    }

    private static LocalDate date(JsonObject record, String key) {
        return Instant.ofEpochMilli(record.get(key).getAsLong()).atZone(ZoneOffset.UTC).toLocalDate();
    }

    /** Records of the user (by company name; the platform sees all), by payable date. */
    private List<JsonObject> recordsOf(JsonObject user) {
        int userType = user.get("userType").getAsInt();
        String field = userType == 0 ? "dealerName" : "capitalName";
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : server.store().getAsJsonArray("repaymentRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (userType >= 2 || StubServer.text(record, field).equals(StubServer.text(user, "companyName"))) {
                mine.add(record);
            }
        }
        mine.sort(Comparator.comparingLong(record -> record.get("payableDate").getAsLong()));
        return mine;
    }

    /**
     * The user's records in the list state asked for, with the keyword in the order number and the
     * payable date from fromDate to toDate; paged when a page is asked for, else all (the calendar).
     * repaymentTotalAmount: the sum over all matches.
     */
    private JsonObject recordList(JsonObject request, JsonObject user) {
        String state = StubServer.text(request, "state");
        String keyword = StubServer.text(request, "keyword");
        String from = StubServer.text(request, "fromDate");
        String to = StubServer.text(request, "toDate");
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        JsonArray found = new JsonArray();
        double total = 0;
        for (JsonObject record : recordsOf(user)) {
            String payable = date(record, "payableDate").toString();
            if ((state.isEmpty() || String.valueOf(listState(record)).equals(state))
                    && StubServer.text(record, "orderNumber").contains(keyword)
                    && (from.isEmpty() || payable.compareTo(from) >= 0) && (to.isEmpty() || payable.compareTo(to) <= 0)) {
                JsonObject listed = withOverdue(record);
                int detailState = record.get("state").getAsInt();
                listed.addProperty("state", listState(record));
                listed.addProperty("detailState", detailState);
                listed.addProperty("countdown", Math.abs(ChronoUnit.DAYS.between(today, date(record, "payableDate"))));
                listed.addProperty("showRepaymentApplyBtn", detailState == 0 ? 1 : 0);
                listed.addProperty("showEarlyRepaymentApplyBtn", detailState == 0 && listState(record) == 0 ? 1 : 0);
                listed.addProperty("showRepaymentConfirmBtn", detailState == 2 ? 1 : 0);
                found.add(listed);
                total += record.get("repaymentTotalAmount").getAsDouble();
            }
        }
        JsonObject answer = StubServer.page(found, request);
        answer.addProperty("repaymentTotalAmount", total);
        return answer;
    }

    /** One record by its guid, with its order's brand, product (and its annual interest rate), loan date and discharge amount. */
    private JsonObject recordDetail(JsonObject request, JsonObject user) {
        JsonArray found = StubServer.where(server.store().getAsJsonArray("repaymentRecords"), "guid", StubServer.text(request, "guid"));
        if (found.size() == 0) {
            return StubServer.result(1, "还款记录不存在");
        }
        JsonObject answer = withOverdue(found.get(0).getAsJsonObject());
        JsonArray orders = StubServer.where(server.store().getAsJsonArray("orders"), "guid", StubServer.text(answer, "orderGuid"));
        for (String key : new String[]{"brandName", "financialProductName", "loanDate", "dischargeAmount"}) {
            if (orders.size() > 0 && orders.get(0).getAsJsonObject().has(key)) {
                answer.add(key, orders.get(0).getAsJsonObject().get(key));
            }
        }
        JsonArray products = orders.size() == 0 ? new JsonArray() : StubServer.where(server.store().getAsJsonArray("products"),
                "guid", StubServer.text(orders.get(0).getAsJsonObject(), "financialProductGuid"));
        if (products.size() > 0) {
            answer.add("annualInterestRate", products.get(0).getAsJsonObject().get("annualInterestRate"));
        }
        answer.addProperty("resultCode", 0);
        answer.addProperty("message", "");
        return answer;
    }

    /** The dealer record whose enterpriseName is the name, or null. */
    private JsonObject dealerNamed(String name) {
        JsonArray found = StubServer.where(server.store().getAsJsonArray("dealers"), "enterpriseName", name);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The dealer's claims (none for a missing dealer or one without the key). */
    private static JsonArray claims(JsonObject dealer) {
        return dealer == null || !dealer.has("claims") ? new JsonArray() : dealer.getAsJsonArray("claims");
    }

    /** The dealer's name by its guid ("" when there is none): orders link to dealers by name. */
    static String dealerName(JsonObject store, String guid) {
        JsonArray found = StubServer.where(store.getAsJsonArray("dealers"), "guid", guid);
        return found.size() == 0 ? "" : StubServer.text(found.get(0).getAsJsonObject(), "enterpriseName");
    }

    /** The lent, unsettled amount of the dealer's orders (with the capital, when one is named). */
    static double usedQuota(JsonObject store, String dealerName, String capitalName) {
        double used = 0;
        for (JsonElement element : StubServer.where(store.getAsJsonArray("orders"), "dealerName", dealerName)) {
            JsonObject order = element.getAsJsonObject();
            if (!StubServer.text(order, "loanDate").isEmpty() && (capitalName == null || StubServer.text(order, "capitalName").equals(capitalName))) {
                used += order.get("dischargeAmount").getAsDouble() - order.get("repaymentAmount").getAsDouble();
            }
        }
        return used;
    }

    /** The capitals that claimed the signed-in dealer or signed its contract, paged. */
    private JsonObject claimedCapitals(JsonObject request, JsonObject user) {
        JsonObject dealer = dealerNamed(StubServer.text(user, "companyName"));
        JsonArray found = new JsonArray();
        for (JsonElement element : claims(dealer)) {
            JsonObject claim = element.getAsJsonObject();
            int state = claim.get("state").getAsInt();
            if (state >= 1) {
                JsonObject row = claim.deepCopy();
                row.addProperty("companyName", StubServer.text(claim, "capitalName"));
                row.addProperty("showSignBtn", state == 1 ? 1 : 0);
                row.addProperty("usedQuota", usedQuota(server.store(), StubServer.text(dealer, "enterpriseName"), StubServer.text(claim, "capitalName")));
                found.add(row);
            }
        }
        return StubServer.page(found, request);
    }

    /**
     * The claim a contract request names: a dealer names the claim's guid, a capital the dealer's
     * guid (its own claim of that dealer). Null when there is none.
     */
    private JsonObject claimFor(JsonObject request, JsonObject user) {
        String guid = StubServer.text(request, "guid");
        for (JsonElement element : server.store().getAsJsonArray("dealers")) {
            JsonObject dealer = element.getAsJsonObject();
            for (JsonElement claimElement : claims(dealer)) {
                JsonObject claim = claimElement.getAsJsonObject();
                if (user.get("userType").getAsInt() == 0 ? StubServer.text(claim, "guid").equals(guid)
                        && StubServer.text(dealer, "enterpriseName").equals(StubServer.text(user, "companyName"))
                        : StubServer.text(dealer, "guid").equals(guid) && StubServer.text(claim, "capitalName").equals(StubServer.text(user, "companyName"))) {
                    return claim;
                }
            }
        }
        return null;
    }

    /**
     * The signing page of a claim's contract: a capital signs the claim of a dealer recommended to it
     * (state 0), a dealer the contract of a capital that claimed it (state 1).
     */
    private JsonObject capitalContract(JsonObject request, JsonObject user) {
        JsonObject claim = claimFor(request, user);
        if (claim == null || claim.get("state").getAsInt() != (user.get("userType").getAsInt() == 0 ? 1 : 0)) {
            return StubServer.result(1, "没有待签约的合同");
        }
        JsonObject answer = StubServer.result(0, "");
        answer.addProperty("contractUrl", "https://web.example/#/contract/sign?guid=" + StubServer.text(claim, "guid"));
        return answer;
    }

    /** What the signing page sends once the user has signed there: the claim is signed. */
    private JsonObject capitalContractSigned(JsonObject request, JsonObject user) {
        JsonObject claim = claimFor(request, user);
        if (claim == null || claim.get("state").getAsInt() != 1) {
            return StubServer.result(1, "没有待签约的合同");
        }
        claim.addProperty("state", 2);
        claim.addProperty("signedAt", System.currentTimeMillis());
        return StubServer.result(0, "");
    }

    /** A dealer as the dealer lists read it: no sections, with its vehicle counts and used quota. */
    private JsonObject listed(JsonObject dealer) {
        JsonObject row = new JsonObject();
        for (String key : dealer.keySet()) {
            if (!dealer.get(key).isJsonObject() && !dealer.get(key).isJsonArray()) {
                row.add(key, dealer.get(key));
            }
        }
        JsonObject finance = finance(dealer);
        JsonObject vehicle = new JsonObject();
        vehicle.add("settledSize", finance.get("settledSize"));
        vehicle.add("unsettledSize", finance.get("unsettledSize"));
        row.add("dealerIndexVehicle", vehicle);
        row.add("unsettledSize", finance.get("unsettledSize"));
        row.addProperty("usedQuota", usedQuota(server.store(), StubServer.text(dealer, "enterpriseName"), null));
        return row;
    }

    /**
     * A dealer's second level dealers (signed or not), a capital's signed dealers, or for the
     * platform all dealers (in the state asked for), paged.
     */
    private JsonObject dealers(JsonObject request, JsonObject user, boolean signed) {
        int userType = user.get("userType").getAsInt();
        String company = StubServer.text(user, "companyName");
        String state = StubServer.text(request, "state");
        JsonArray found = new JsonArray();
        for (JsonElement element : server.store().getAsJsonArray("dealers")) {
            JsonObject dealer = element.getAsJsonObject();
            boolean mine = userType == 0 ? StubServer.text(dealer, "firstDealer").equals(company)
                    : userType == 1 ? StubServer.where(StubServer.where(claims(dealer), "capitalName", company), "state", "2").size() > 0
                    : state.isEmpty() || StubServer.text(dealer, "state").equals(state);
            if (mine && (dealer.get("state").getAsInt() == 3) == signed) {
                found.add(listed(dealer));
            }
        }
        return StubServer.page(found, request);
    }

    private JsonObject signedDealers(JsonObject request, JsonObject user) {
        return dealers(request, user, true);
    }

    private JsonObject unsignedDealers(JsonObject request, JsonObject user) {
        return dealers(request, user, false);
    }

    /**
     * A dealer's figures from its orders and overdue repayment records: unsettled (lent, in
     * repayment) and settled sizes and amounts, overdue records and default interest.
     */
    private JsonObject finance(JsonObject dealer) {
        JsonObject dealerUser = new JsonObject();
        dealerUser.addProperty("userType", 0);
        JsonObject answer = StubServer.result(0, "");
        int settled = 0, unsettled = 0, overdue = 0;
        double settledAmount = 0, unsettledAmount = 0, overdueAmount = 0, defaultInterest = 0;
        String name = StubServer.text(dealer, "enterpriseName");
        for (JsonElement element : StubServer.where(server.store().getAsJsonArray("orders"), "dealerName", name)) {
            JsonObject order = element.getAsJsonObject();
            int state = HomeRoutes.asSeenBy(order, dealerUser, server.store()).get("state").getAsInt();
            double amount = order.get("dischargeAmount").getAsDouble();
            if (state == 6) {
                settled++;
                settledAmount += amount;
            } else if (state == 5) {
                unsettled++;
                unsettledAmount += amount - order.get("repaymentAmount").getAsDouble();
            }
            defaultInterest += order.get("defaultInterestAmount").getAsDouble();
        }
        for (JsonElement element : StubServer.where(server.store().getAsJsonArray("repaymentRecords"), "dealerName", name)) {
            if (listState(element.getAsJsonObject()) == 2) {
                overdue++;
                overdueAmount += element.getAsJsonObject().get("payableTotalAmount").getAsDouble();
            }
        }
        answer.addProperty("settledSize", settled);
        answer.addProperty("settledAmount", settledAmount);
        answer.addProperty("unsettledSize", unsettled);
        answer.addProperty("unsettledAmount", unsettledAmount);
        answer.addProperty("overdueSize", overdue);
        answer.addProperty("overdueAmount", overdueAmount);
        answer.addProperty("defaultInterestAmount", defaultInterest);
        return answer;
    }

    private JsonObject financeDetail(JsonObject request, JsonObject user) {
        JsonArray found = StubServer.where(server.store().getAsJsonArray("dealers"), "guid", StubServer.text(request, "guid"));
        return found.size() == 0 ? StubServer.result(1, "经销商不存在") : finance(found.get(0).getAsJsonObject());
    }

    /**
     * A dealer's details by its guid, or the signed-in dealer's own without one: its sections, the
     * essential information completed from the dealer's own fields.
     */
    private JsonObject dealerDetail(JsonObject request, JsonObject user) {
        String guid = StubServer.text(request, "guid");
        JsonArray found = guid.isEmpty() ? StubServer.where(server.store().getAsJsonArray("dealers"), "enterpriseName", StubServer.text(user, "companyName"))
                : StubServer.where(server.store().getAsJsonArray("dealers"), "guid", guid);
        if (found.size() == 0) {
            return StubServer.result(1, "经销商不存在");
        }
        JsonObject dealer = found.get(0).getAsJsonObject();
        JsonObject answer = dealer.deepCopy();
        JsonObject essential = answer.has("dealerEssentialInfo") ? answer.getAsJsonObject("dealerEssentialInfo") : new JsonObject();
        for (String key : new String[]{"enterpriseName", "dealerType", "source", "customerManager", "customerManagerGuid", "credit"}) {
            essential.add(key, dealer.get(key));
        }
        essential.addProperty("firstDealerName", StubServer.text(dealer, "firstDealer"));
        answer.add("dealerEssentialInfo", essential);
        if (answer.has("dealerBriefInfo")) {
            answer.getAsJsonObject("dealerBriefInfo").add("contacts", dealer.get("contacts"));
            answer.getAsJsonObject("dealerBriefInfo").add("telephone", dealer.get("telephone"));
        }
        answer.addProperty("resultCode", 0);
        answer.addProperty("message", "");
        return answer;
    }
}
