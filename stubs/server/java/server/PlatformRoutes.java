package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Endpoints of the platform user's complaints, dealers, capitals, GPS alarms, loan records and messages.
 *
 * Complaints (seed key "complaints") name their dealer and capital by companyName; GPS alarms
 * ("gpsAlarms") name their device, and take the dealer, car and VIN of the order whose gpsNo it is;
 * a capital's funds and the loan records are computed from the orders.
 */
class PlatformRoutes {
    /** The platform state of the orders whose loan waits for the capital. */
    private static final String WAITING_LOAN_STATE = "4";

    private final StubServer server;

    PlatformRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/order/complainRecord/list", this::complaints);
        server.route("/api/app/order/complain/detail", this::complaintDetail);
        server.route("/api/app/capital/list", this::capitals);
        server.route("/api/app/gps/alarms", this::alarms);
        server.route("/api/app/gps/alarm/detail", this::alarmDetail);
        server.route("/api/app/loanRecord/list", this::loanRecords);
    }

    /** The complaints about the user's orders (a platform user sees all), newest first, paged. */
    private JsonObject complaints(JsonObject request, JsonObject user) {
        int userType = user.get("userType").getAsInt();
        JsonArray records = server.store().getAsJsonArray("complaints");
        if (userType < 2) {
            records = StubServer.where(records, userType == 0 ? "dealerName" : "capitalName", StubServer.text(user, "companyName"));
        }
        return StubServer.page(newestFirst(records, "complainDate"), request);
    }

    /** One complaint by its guid, its pictures served from the attachment download path. */
    private JsonObject complaintDetail(JsonObject request, JsonObject user) {
        JsonArray found = StubServer.where(server.store().getAsJsonArray("complaints"), "guid", StubServer.text(request, "guid"));
        if (found.size() == 0) {
            return StubServer.result(1, "申诉记录不存在");
        }
        JsonObject answer = found.get(0).getAsJsonObject().deepCopy();
        for (JsonElement element : answer.getAsJsonArray("complainRecordAttachments")) {
            JsonObject attachment = element.getAsJsonObject();
            try {
                attachment.addProperty("url", server.url() + StubServer.DOWNLOAD_PATH
                        + "?filePath=" + URLEncoder.encode(StubServer.text(attachment, "filePath"), "UTF-8")
                        + "&fileName=" + URLEncoder.encode(StubServer.text(attachment, "fileName"), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        answer.addProperty("resultCode", 0);
        answer.addProperty("message", "");
        return answer;
    }

    /** The capitals whose name holds the companyName asked for, each with the funds it has put into orders, paged. */
    private JsonObject capitals(JsonObject request, JsonObject user) {
        JsonArray capitals = new JsonArray();
        for (JsonElement element : server.store().getAsJsonArray("capitals")) {
            JsonObject capital = element.getAsJsonObject().deepCopy();
            if (!StubServer.text(capital, "companyName").contains(StubServer.text(request, "companyName"))) {
                continue;
            }
            HomeRoutes.Figures figures = new HomeRoutes.Figures(StubServer.where(
                    server.store().getAsJsonArray("orders"), "capitalName", StubServer.text(capital, "companyName")));
            JsonObject fund = new JsonObject();
            fund.addProperty("totalLoanAmount", HomeRoutes.wan(figures.lent));
            fund.addProperty("totalRepaymentAmount", HomeRoutes.wan(figures.repaid));
            fund.addProperty("loanBalance", HomeRoutes.wan(figures.lent - figures.repaid));
            fund.addProperty("totalIncomeAmount", HomeRoutes.wan(figures.income));
            fund.addProperty("totalExpectIncomeAmount", HomeRoutes.wan(figures.expectedIncome));
            capital.add("capitalIndexFund", fund);
            capitals.add(capital);
        }
        return StubServer.page(capitals, request);
    }

    /** The GPS alarms, newest first, each with the dealer, car and VIN of its device's order, paged. */
    private JsonObject alarms(JsonObject request, JsonObject user) {
        JsonArray alarms = new JsonArray();
        for (JsonElement element : newestFirst(server.store().getAsJsonArray("gpsAlarms"), "alarmStartTime")) {
            alarms.add(withOrder(element.getAsJsonObject()));
        }
        return StubServer.page(alarms, request);
    }

    private JsonObject alarmDetail(JsonObject request, JsonObject user) {
        JsonArray found = StubServer.where(server.store().getAsJsonArray("gpsAlarms"), "alarmId", StubServer.text(request, "alarmId"));
        if (found.size() == 0) {
            return StubServer.result(1, "报警不存在");
        }
        JsonObject answer = withOrder(found.get(0).getAsJsonObject());
        answer.addProperty("resultCode", 0);
        answer.addProperty("message", "");
        return answer;
    }

    /** A copy of the alarm with the dealer, car and VIN of the order its device is fitted to. */
    private JsonObject withOrder(JsonObject alarm) {
        JsonObject answer = alarm.deepCopy();
        JsonArray orders = StubServer.where(server.store().getAsJsonArray("orders"), "gpsNo", StubServer.text(alarm, "deviceSno"));
        if (orders.size() > 0) {
            JsonObject order = orders.get(0).getAsJsonObject();
            answer.addProperty("dealerName", StubServer.text(order, "dealerName"));
            answer.addProperty("brandName", StubServer.text(order, "brandName"));
            answer.addProperty("vin", StubServer.text(order, "vin"));
        }
        return answer;
    }

    /**
     * The loans of all orders: state 0 those waiting for the capital to lend, 1 those lent
     * (newest loan first), paged.
     */
    private JsonObject loanRecords(JsonObject request, JsonObject user) {
        boolean lent = StubServer.text(request, "state").equals("1");
        JsonArray records = new JsonArray();
        for (JsonElement element : server.store().getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (lent ? !StubServer.text(order, "loanDate").isEmpty() : StubServer.text(order, "state").equals(WAITING_LOAN_STATE)) {
                JsonObject record = order.deepCopy();
                record.addProperty("orderGuid", StubServer.text(order, "guid"));
                record.addProperty("state", lent ? 1 : 0);
                records.add(record);
            }
        }
        return StubServer.page(newestFirst(records, lent ? "loanDate" : "createdAt"), request);
    }

    private static JsonArray newestFirst(JsonArray records, String timeField) {
        List<JsonObject> sorted = new ArrayList<>();
        records.forEach(record -> sorted.add(record.getAsJsonObject()));
        sorted.sort(Comparator.comparingLong((JsonObject record) -> record.get(timeField).getAsLong()).reversed());
        JsonArray answer = new JsonArray();
        sorted.forEach(answer::add);
        return answer;
    }
}
