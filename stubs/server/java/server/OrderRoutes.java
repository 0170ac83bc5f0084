package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static server.StubServer.page;
import static server.StubServer.result;
import static server.StubServer.text;
import static server.StubServer.where;

/**
 * Endpoints of the dealer's order detail tabs and actions: contracts, loan receipt, lend records, garage moves, approval and repayment records of an order.
 *
 * Records of an order (seed keys "loanRecords", "lendRecords", "moveRecords", "approvalTasks" (the
 * approval records the approval lists and details read too), "repaymentRecords") name it by
 * "orderGuid"; move records name its GPS device by "deviceSno". A user reaches an order's records
 * when the order is theirs (see {@link #orderOf}).
 */
class OrderRoutes {
    /** Platform states (see HomeRoutes) of the steps these actions take. */
    private static final int SIGNING = 3, RECEIPT_TO_CONFIRM = 5, UNSETTLED = 6;
    private static final String[] LEND_STATES = {"归还审核失败", "借出审核失败", "借出审核中", "借出", "归还审核中", "归还"};
    /** The order's fields that its loan's details show. */
    static final String[] LOAN_ORDER_FIELDS = {"guid", "orderNumber", "dealerName", "capitalName", "financialProductName",
            "dischargeAmount", "cashDeposit", "vin", "vehicleOrderNumber"};

    private final StubServer server;

    OrderRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/order/contract/get", this::contract);
        server.route("/api/app/order/loan/detail", this::loanDetail);
        server.route("/api/app/order/loan/received", this::loanReceived);
        server.route("/api/app/order/lendRecord/list", (request, user) -> orderRecords("lendRecords", request, user));
        server.route("/api/app/order/lend/detail", this::lendDetail);
        server.route("/api/app/gps/garage/update", this::moveGarage);
        server.route("/api/app/gps/garage/update/list", this::moves);
        server.route("/api/app/order/approvalRecord/list", (request, user) -> orderRecords("approvalTasks", request, user));
        server.route("/api/app/order/repaymentRecord/list", (request, user) -> orderRecords("repaymentRecords", request, user));
    }

    /** The contract to sign of an order waiting for signatures. */
    private JsonObject contract(JsonObject request, JsonObject user) {
        JsonObject order = orderOf(text(request, "guid"), user);
        if (order == null || order.get("state").getAsInt() != SIGNING) {
            return result(1, "订单当前不可签约");
        }
        JsonObject answer = result(0, "");
        answer.addProperty("contractUrl", text(order, "contractUrl"));
        return answer;
    }

    /** The capital's loan of an order: the order's figures with its latest loan record. */
    private JsonObject loanDetail(JsonObject request, JsonObject user) {
        JsonObject order = orderOf(text(request, "guid"), user);
        JsonObject loan = order == null ? null : latest(where(records("loanRecords"), "orderGuid", text(order, "guid")));
        if (loan == null) {
            return result(1, "暂无放款记录");
        }
        JsonObject answer = result(0, "");
        for (String field : LOAN_ORDER_FIELDS) {
            answer.add(field, order.get(field));
        }
        loan.entrySet().stream().filter(field -> !field.getKey().equals("guid")).forEach(field -> answer.add(field.getKey(), field.getValue()));
        return answer;
    }

    /** The dealer confirms the money arrived: the loan record is confirmed and the order is lent. */
    private JsonObject loanReceived(JsonObject request, JsonObject user) {
        JsonObject order = orderOf(text(request, "guid"), user);
        if (order == null || !text(user, "userType").equals("0") || order.get("state").getAsInt() != RECEIPT_TO_CONFIRM) {
            return result(1, "订单不在收款待确认状态");
        }
        JsonObject loan = latest(where(records("loanRecords"), "orderGuid", text(order, "guid")));
        if (loan != null) {
            loan.addProperty("state", 3);
            order.addProperty("loanDate", loan.get("loaningDate").getAsLong());
        }
        order.addProperty("state", UNSETTLED);
        return result(0, "确认收款成功");
    }

    /** One lend record with the order's vehicle. */
    private JsonObject lendDetail(JsonObject request, JsonObject user) {
        JsonArray found = where(records("lendRecords"), "guid", text(request, "guid"));
        JsonObject lend = found.size() == 0 ? null : found.get(0).getAsJsonObject();
        JsonObject order = lend == null ? null : orderOf(text(lend, "orderGuid"), user);
        if (order == null) {
            return result(1, "借出记录不存在");
        }
        JsonObject answer = result(0, "");
        for (String field : new String[]{"orderNumber", "vin", "brandName", "seriesName", "modelName", "color", "certificateNo", "engineNo", "gpsNo"}) {
            answer.add(field, order.get(field));
        }
        lend.entrySet().forEach(field -> answer.add(field.getKey(), field.getValue()));
        return answer;
    }

    /** Moves the vehicle of a GPS device to another of the dealer's garages and records the move. */
    private JsonObject moveGarage(JsonObject request, JsonObject user) {
        JsonArray orders = where(server.store().getAsJsonArray("orders"), "gpsId", text(request, "gpsId"));
        JsonObject order = orders.size() == 0 ? null : orderOf(text(orders.get(0).getAsJsonObject(), "guid"), user);
        JsonArray garages = where(where(server.store().getAsJsonArray("garages"), "garageId", text(request, "garageId")),
                "dealerName", text(user, "companyName"));
        if (order == null || garages.size() == 0) {
            return result(1, "车库或GPS不存在");
        }
        JsonObject garage = garages.get(0).getAsJsonObject();
        if (text(garage, "guid").equals(text(order, "garageGuid"))) {
            return result(1, "车辆已在该车库");
        }
        JsonObject move = new JsonObject();
        move.addProperty("guid", "move-" + System.nanoTime());
        move.addProperty("orderGuid", text(order, "guid"));
        move.addProperty("deviceSno", text(order, "gpsNo"));
        move.addProperty("gpsBusinessState", 2);
        move.addProperty("operationGuid", text(user, "username"));
        move.addProperty("operationUserName", text(user, "name"));
        move.addProperty("operationDetail", "移库：" + text(order, "garageName") + " → " + text(garage, "garageName"));
        move.addProperty("createdAt", System.currentTimeMillis());
        records("moveRecords").add(move);
        order.addProperty("garageGuid", text(garage, "guid"));
        order.add("garageId", garage.get("garageId"));
        order.addProperty("garageName", text(garage, "garageName"));
        return result(0, "移库成功");
    }

    /** The moves of a GPS device on one of the user's orders, newest first, paged. */
    private JsonObject moves(JsonObject request, JsonObject user) {
        JsonArray orders = where(server.store().getAsJsonArray("orders"), "gpsNo", text(request, "deviceSno"));
        if (orders.size() == 0 || orderOf(text(orders.get(0).getAsJsonObject(), "guid"), user) == null) {
            return page(new JsonArray(), request);
        }
        return page(newestFirst(where(records("moveRecords"), "deviceSno", text(request, "deviceSno"))), request);
    }

    /**
     * The records of one kind of the order asked for, paged (the approval and plan tabs ask for no
     * page: all), with what their rows show: newest first, a repayment plan by its dates.
     */
    private JsonObject orderRecords(String key, JsonObject request, JsonObject user) {
        JsonObject order = orderOf(text(request, "guid"), user);
        List<JsonElement> records = new ArrayList<>();
        (order == null ? new JsonArray() : newestFirst(where(records(key), "orderGuid", text(order, "guid")))).forEach(records::add);
        if (key.equals("repaymentRecords")) {
            Collections.reverse(records);
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            if (key.equals("lendRecords")) {
                record.addProperty("stateDisplay", LEND_STATES[record.get("state").getAsInt() + 2]);
                record.addProperty("showReturnApplyBtn", text(user, "userType").equals("0") && text(record, "state").equals("1") ? 1 : 0);
            } else if (key.equals("repaymentRecords")) {
                record = withRepaymentButtons(record, user);
            }
            found.add(record);
        }
        return page(found, request);
    }

    /**
     * A repayment of the plan as the dealer acts on it, with its overdue state: one to pay and due
     * asks for a repayment application (an early one before it is due), one whose application
     * passed asks for the confirmation. The order's capital confirms the proceeds of one that waits
     * for its check (state 3).
     */
    private static JsonObject withRepaymentButtons(JsonObject record, JsonObject user) {
        JsonObject row = RepaymentRoutes.withOverdue(record);
        int state = record.get("state").getAsInt();
        boolean due = record.get("payableDate").getAsLong() <= System.currentTimeMillis();
        boolean dealer = text(user, "userType").equals("0");
        row.addProperty("showRepaymentApplyBtn", dealer && state == 0 && due ? 1 : 0);
        row.addProperty("showEarlyRepaymentApplyBtn", dealer && state == 0 && !due ? 1 : 0);
        row.addProperty("showReceivablesBtn", text(user, "userType").equals("1") && state == 3 ? 1 : 0);
        row.addProperty("showRepaymentBtn", dealer && state == 2 ? 1 : 0);
        return row;
    }

    /** The order by its guid when the user may see it (its dealer, its capital, the platform), else null. */
    private JsonObject orderOf(String guid, JsonObject user) {
        JsonArray found = where(server.store().getAsJsonArray("orders"), "guid", guid);
        if (found.size() == 0) {
            return null;
        }
        JsonObject order = found.get(0).getAsJsonObject();
        String company = text(user, "companyName");
        String userType = text(user, "userType");
        boolean mine = userType.equals("2") || text(order, userType.equals("0") ? "dealerName" : "capitalName").equals(company);
        return mine ? order : null;
    }

    private JsonArray records(String key) {
        if (!server.store().has(key)) {
            server.store().add(key, new JsonArray());
        }
        return server.store().getAsJsonArray(key);
    }

    private static JsonObject latest(JsonArray records) {
        JsonArray sorted = newestFirst(records);
        return sorted.size() == 0 ? null : sorted.get(0).getAsJsonObject();
    }

    /** By the first time field a record has (createdAt, lendApplyTime, payableDate), newest first. */
    private static JsonArray newestFirst(JsonArray records) {
        List<JsonObject> list = new ArrayList<>();
        records.forEach(record -> list.add(record.getAsJsonObject()));
        list.sort(Comparator.comparingLong(OrderRoutes::time).reversed());
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    private static long time(JsonObject record) {
        for (String field : new String[]{"createdAt", "lendApplyTime", "payableDate"}) {
            if (record.has(field)) {
                return record.get(field).getAsLong();
            }
        }
        return 0;
    }
}
