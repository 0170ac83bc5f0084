package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import static server.StubServer.result;
import static server.StubServer.text;
import static server.StubServer.where;

/**
 * Endpoints of the dealer's applications: financing, lend, return, warehousing and repayments.
 *
 * Car series (seed key "series") belong to a brand by brandGuid, models ("models") to a series by
 * seriesGuid; bank accounts ("bankAccounts") and orders to a dealer by its companyName; GPS devices
 * ("gpsDevices") lie in a garage and are free while their orderGuid is empty. Lend records
 * ("lendRecords") and repayment records ("repaymentRecords") belong to an order by orderGuid.
 * Dates come as yyyy-MM-dd and are stored as epoch milliseconds, as the beans read them.
 */
class ApplyRoutes {
    private final StubServer server;

    ApplyRoutes(StubServer server) {
        this.server = server;
        server.route("/api/series/list", (request, user) -> all(where(store("series"), "brandGuid", text(request, "guid"))));
        server.route("/api/model/list", (request, user) -> all(where(store("models"), "seriesGuid", text(request, "guid"))));
        server.route("/api/app/dealerBank/list", (request, user) -> all(where(store("bankAccounts"), "dealerName", text(user, "companyName"))));
        server.route("/api/app/order/new", this::newOrder);
        server.route("/api/app/order/lend/apply", this::lendApply);
        server.route("/api/app/order/return/apply", this::returnApply);
        server.route("/api/app/garage/gps/list", this::gpsList);
        server.route("/api/app/order/warehousing/apply", this::warehousingApply);
        server.route("/api/app/order/repayment/apply", (request, user) -> repaymentApply(request, user, 0));
        server.route("/api/app/order/earlyrepayment/apply", (request, user) -> repaymentApply(request, user, 1));
        server.route("/api/app/order/repayment/confirm", (request, user) -> repaymentConfirm(request, user, 0));
        server.route("/api/app/order/earlyrepayment/confirm", (request, user) -> repaymentConfirm(request, user, 1));
    }

    /** A new order of the dealer, waiting for review. */
    private JsonObject newOrder(JsonObject request, JsonObject user) {
        JsonObject order = new JsonObject();
        order.addProperty("guid", "order-" + UUID.randomUUID());
        order.addProperty("orderNumber", "CN" + System.currentTimeMillis());
        order.addProperty("state", 0);
        order.addProperty("dealerName", text(user, "companyName"));
        JsonArray dealers = where(store("dealers"), "enterpriseName", text(user, "companyName"));
        order.addProperty("dealerGuid", dealers.size() == 0 ? "" : text(dealers.get(0).getAsJsonObject(), "guid"));
        order.addProperty("capitalName", "");
        for (String field : new String[]{"brandName", "seriesName", "modelName", "color", "vin", "engineNo",
                "certificateNo", "vehicleOrderNumber", "dealerBankGuid", "repaymentAccount", "guidancePrice", "openingPrice"}) {
            if (request.has(field)) {
                order.add(field, request.get(field));
            }
        }
        order.add("orderAttachments", attachments(request, "orderAttachments"));
        order.add("voucherAttachments", attachments(request, "voucherAttachments"));
        JsonObject carPic = new JsonObject();
        carPic.addProperty("fileName", text(request, "vehiclePicName"));
        carPic.addProperty("filePath", text(request, "vehiclePicPath"));
        carPic.addProperty("url", server.url() + StubServer.DOWNLOAD_PATH + "?filePath=" + encode(text(request, "vehiclePicPath"))
                + "&fileName=" + encode(text(request, "vehiclePicName")));
        JsonArray carPics = new JsonArray();
        carPics.add(carPic);
        order.add("carPicAttachments", carPics);
        order.addProperty("gpsNo", "");
        for (String zero : new String[]{"cashDeposit", "dischargeAmount", "repaymentAmount", "defaultInterestAmount", "interestAmount",
                "vehicleState", "vehicleCredentialsState", "vehicleKeyState"}) {
            order.addProperty(zero, 0);
        }
        order.addProperty("financialProductName", "");
        order.addProperty("financialProductGuid", "");
        order.addProperty("createdAt", System.currentTimeMillis());
        store("orders").add(order);
        return result(0, "融资申请已提交");
    }

    /** Records the lend of an order's car, credentials or key (lendType bits 1, 2, 4), waiting for review. */
    private JsonObject lendApply(JsonObject request, JsonObject user) {
        JsonObject order = dealersOwn("orders", text(request, "orderGuid"), user);
        if (order == null) {
            return result(1, "订单不存在");
        }
        JsonObject lend = new JsonObject();
        lend.addProperty("guid", "lend-" + UUID.randomUUID());
        lend.addProperty("orderGuid", text(order, "guid"));
        lend.addProperty("garageName", text(order, "garageName"));
        lend.add("lendType", request.get("lendType"));
        lend.addProperty("lendDate", millis(text(request, "lendDate")));
        lend.addProperty("estimatedReturnDate", millis(text(request, "estimatedReturnDate")));
        // the days the things are to be out, as the lend detail shows them until their return
        lend.addProperty("lendDuration", ChronoUnit.DAYS.between(LocalDate.parse(text(request, "lendDate")),
                LocalDate.parse(text(request, "estimatedReturnDate"))));
        lend.addProperty("reason", text(request, "reason"));
        lend.addProperty("lendApplicant", text(user, "name"));
        lend.addProperty("lendApplyTime", System.currentTimeMillis());
        lend.addProperty("state", 0);
        lend.addProperty("stateDisplay", "借出审核中");
        lend.addProperty("showReturnApplyBtn", 0);
        lend.add("lendRecordAttachments", attachments(request, "lendRecordAttachments"));
        store("lendRecords").add(lend);
        return result(0, "借出申请已提交");
    }

    /** Applies for the return of what a lend record lent (only while lent). */
    private JsonObject returnApply(JsonObject request, JsonObject user) {
        JsonObject lend = find("lendRecords", text(request, "lendGuid"));
        if (lend == null || dealersOwn("orders", text(lend, "orderGuid"), user) == null) {
            return result(1, "借出记录不存在");
        }
        if (!text(lend, "state").equals("1")) {
            return result(1, "当前状态不能申请归还");
        }
        lend.addProperty("state", 2);
        lend.addProperty("stateDisplay", "归还审核中");
        lend.addProperty("showReturnApplyBtn", 0);
        lend.addProperty("returnDate", millis(text(request, "returnDate")));
        lend.addProperty("returnApplicant", text(user, "name"));
        lend.addProperty("returnApplyTime", System.currentTimeMillis());
        lend.add("returnRecordAttachments", attachments(request, "returnRecordAttachments"));
        return result(0, "归还申请已提交");
    }

    /** The GPS numbers of a garage that are free or already the order's. */
    private JsonObject gpsList(JsonObject request, JsonObject user) {
        JsonArray numbers = new JsonArray();
        for (JsonElement element : where(store("gpsDevices"), "garageGuid", text(request, "garageGuid"))) {
            String orderGuid = text(element.getAsJsonObject(), "orderGuid");
            if (orderGuid.isEmpty() || orderGuid.equals(text(request, "orderGuid"))) {
                numbers.add(element.getAsJsonObject().get("gpsNo"));
            }
        }
        return all(numbers);
    }

    /** Puts the order's car in a garage of the dealer with a free GPS device. */
    private JsonObject warehousingApply(JsonObject request, JsonObject user) {
        JsonObject order = dealersOwn("orders", text(request, "orderGuid"), user);
        JsonObject garage = dealersOwn("garages", text(request, "garageGuid"), user);
        if (order == null || garage == null) {
            return result(1, "订单或车库不存在");
        }
        JsonObject device = null;
        for (JsonElement element : where(store("gpsDevices"), "gpsNo", text(request, "gpsNo"))) {
            String orderGuid = text(element.getAsJsonObject(), "orderGuid");
            if (orderGuid.isEmpty() || orderGuid.equals(text(order, "guid"))) {
                device = element.getAsJsonObject();
            }
        }
        if (device == null || !text(device, "garageGuid").equals(text(garage, "guid"))) {
            return result(1, "GPS设备不可用");
        }
        device.addProperty("orderGuid", text(order, "guid"));
        for (String field : new String[]{"vin", "color", "certificateNo", "engineNo", "vehicleCode", "vehicleOrderNumber", "gpsNo"}) {
            if (request.has(field)) {
                order.add(field, request.get(field));
            }
        }
        order.addProperty("garageGuid", text(garage, "guid"));
        order.addProperty("garageName", text(garage, "garageName"));
        order.add("garageId", garage.get("garageId"));
        order.addProperty("warehousingDate", millis(text(request, "warehousingDate")));
        order.addProperty("vehicleState", 2);
        order.addProperty("vehicleCredentialsState", 2);
        order.addProperty("vehicleKeyState", 2);
        order.add("warehousingRecordAttachments", attachments(request, "warehousingRecordAttachments"));
        return result(0, "入库申请已提交");
    }

    /** Applies for a due (early 0) or early (1) repayment of a record waiting for repayment. */
    private JsonObject repaymentApply(JsonObject request, JsonObject user, int early) {
        JsonObject record = repaymentRecord(request, user);
        if (record == null) {
            return result(1, "还款记录不存在");
        }
        if (!text(record, "state").equals("0")) {
            return result(1, "当前状态不能申请还款");
        }
        record.addProperty("state", 1);
        record.addProperty("isEarlyRepayment", early);
        record.addProperty("showRepaymentApplyBtn", 0);
        record.addProperty("showEarlyRepaymentApplyBtn", 0);
        return result(0, early == 1 ? "提前还款申请已提交" : "还款申请已提交");
    }

    /** Confirms the repayment of a record whose (early) repayment was approved, for the capital to check. */
    private JsonObject repaymentConfirm(JsonObject request, JsonObject user, int early) {
        JsonObject record = repaymentRecord(request, user);
        if (record == null) {
            return result(1, "还款记录不存在");
        }
        if (!text(record, "state").equals("2") || text(record, "isEarlyRepayment").equals("1") != (early == 1)) {
            return result(1, "当前状态不能确认还款");
        }
        record.addProperty("state", 3);
        record.addProperty("showRepaymentBtn", 0);
        record.addProperty("repaymentDate", millis(text(request, "repaymentDate")));
        record.addProperty("remarks", text(request, "remarks"));
        record.add("repaymentRecordAttachments", attachments(request, "repaymentRecordAttachments"));
        return result(0, "还款已确认");
    }

    private JsonObject repaymentRecord(JsonObject request, JsonObject user) {
        JsonObject record = find("repaymentRecords", text(request, "guid"));
        return record == null || !text(record, "dealerName").equals(text(user, "companyName")) ? null : record;
    }

    private JsonArray store(String key) {
        if (!server.store().has(key)) {
            server.store().add(key, new JsonArray());
        }
        return server.store().getAsJsonArray(key);
    }

    private JsonObject find(String key, String guid) {
        JsonArray found = where(store(key), "guid", guid);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The record of the key by guid when it is the signed-in dealer's (dealerName = its companyName). */
    private JsonObject dealersOwn(String key, String guid, JsonObject user) {
        JsonObject record = find(key, guid);
        return record == null || !text(record, "dealerName").equals(text(user, "companyName")) ? null : record;
    }

    /** A whole list at once, as BaseResData reads it. */
    private static JsonObject all(JsonArray list) {
        JsonObject answer = result(0, "");
        answer.add("list", list);
        answer.addProperty("size", list.size());
        return answer;
    }

    /** The UploadFile list the app sends, as the AttachmentsDetail list its screens read. */
    private static JsonArray attachments(JsonObject request, String key) {
        JsonArray found = new JsonArray();
        if (request.has(key) && request.get(key).isJsonArray()) {
            for (JsonElement element : request.getAsJsonArray(key)) {
                JsonObject file = element.getAsJsonObject();
                JsonObject attachment = new JsonObject();
                attachment.addProperty("fileName", text(file, "fileName"));
                attachment.addProperty("filePath", text(file, "filePath"));
                attachment.addProperty("url", text(file, "fileUrl"));
                found.add(attachment);
            }
        }
        return found;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long millis(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
