package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import static server.StubServer.page;
import static server.StubServer.result;
import static server.StubServer.text;
import static server.StubServer.where;

/**
 * Endpoints of vehicles, cameras, notices and GPS tracks.
 *
 * Vehicles (seed key "vehicles") and cameras ("cameras") belong to a garage by "garageGuid"; a user
 * sees those of the garages the supervision tab shows them. A vehicle holds its GPS track as
 * "track" (points of lat/lng) and its attachments as fileName/filePath, which the download path
 * serves (seed key "files"). Notices ("notices") are addressed to a "username" and hold "state"
 * (0 unread, 1 read).
 */
class VehicleRoutes {
    private static final String[] IMAGE_LISTS = {"voucherAttachments", "orderAttachments"};

    private final StubServer server;

    VehicleRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/vehicle/list", this::vehicles);
        server.route("/api/app/vehicle/detail", this::vehicleDetail);
        server.route("/api/app/gps/track", this::track);
        server.route("/api/app/camera/list", this::cameras);
        server.route("/api/app/notice/list", this::notices);
        server.route("/api/app/notice/markedread", this::markRead);
        server.route("/api/app/notice/markedallread", this::markAllRead);
    }

    /** The garage's vehicles, paged, with the garage's name, its camera count and the counts in stock and lent. */
    private JsonObject vehicles(JsonObject request, JsonObject user) {
        JsonObject garage = garage(text(request, "garageGuid"), user);
        if (garage == null) {
            return result(1, "车库不存在");
        }
        JsonArray vehicles = where(server.store().getAsJsonArray("vehicles"), "garageGuid", text(garage, "guid"));
        JsonObject answer = page(vehicles, request);
        answer.addProperty("garageName", text(garage, "garageName"));
        answer.addProperty("numberOfCameras", where(server.store().getAsJsonArray("cameras"), "garageGuid", text(garage, "guid")).size());
        answer.addProperty("lendVehicleAmount", where(vehicles, "carStatus", "借出").size());
        answer.addProperty("vehicleAmount", vehicles.size() - where(vehicles, "carStatus", "借出").size());
        return answer;
    }

    /** A vehicle of the user's garages by guid; its pictures carry the url they are fetched from. */
    private JsonObject vehicleDetail(JsonObject request, JsonObject user) {
        JsonObject vehicle = vehicle("guid", text(request, "guid"), user);
        if (vehicle == null) {
            return result(1, "车辆不存在");
        }
        JsonObject answer = vehicle.deepCopy();
        answer.remove("track");
        for (String list : IMAGE_LISTS) {
            for (JsonElement attachment : answer.has(list) ? answer.getAsJsonArray(list) : new JsonArray()) {
                attachment.getAsJsonObject().addProperty("url", fileUrl(attachment.getAsJsonObject()));
            }
        }
        answer.addProperty("resultCode", 0);
        answer.addProperty("message", "");
        return answer;
    }

    /** The track of the GPS device of one of the user's vehicles. */
    private JsonObject track(JsonObject request, JsonObject user) {
        JsonObject vehicle = vehicle("gpsNo", text(request, "deviceSno"), user);
        JsonObject answer = result(0, "");
        answer.add("points", vehicle == null || !vehicle.has("track") ? new JsonArray() : vehicle.get("track"));
        return answer;
    }

    private JsonObject cameras(JsonObject request, JsonObject user) {
        JsonObject garage = garage(text(request, "garageGuid"), user);
        if (garage == null) {
            return result(1, "车库不存在");
        }
        return page(where(server.store().getAsJsonArray("cameras"), "garageGuid", text(garage, "guid")), request);
    }

    private JsonObject notices(JsonObject request, JsonObject user) {
        return page(noticesOf(server.store(), user), request);
    }

    private JsonObject markRead(JsonObject request, JsonObject user) {
        JsonArray guids = request.has("noticeGuids") ? request.getAsJsonArray("noticeGuids") : new JsonArray();
        if (guids.size() == 0) {
            return result(1, "请选择通知");
        }
        for (JsonElement notice : noticesOf(server.store(), user)) {
            if (guids.contains(notice.getAsJsonObject().get("guid"))) {
                notice.getAsJsonObject().addProperty("state", 1);
            }
        }
        return result(0, "标记成功");
    }

    private JsonObject markAllRead(JsonObject request, JsonObject user) {
        for (JsonElement notice : noticesOf(server.store(), user)) {
            notice.getAsJsonObject().addProperty("state", 1);
        }
        return result(0, "已全部标记为已读");
    }

    /** Whether the user has an unread notice (the home's notice dot). */
    static boolean hasUnreadNotice(JsonObject store, JsonObject user) {
        return where(noticesOf(store, user), "state", "0").size() > 0;
    }

    private static JsonArray noticesOf(JsonObject store, JsonObject user) {
        return where(store.getAsJsonArray("notices"), "username", text(user, "username"));
    }

    /** A garage the user supervises: a dealer's own, a capital's financed ones, any for the platform. */
    private JsonObject garage(String guid, JsonObject user) {
        for (JsonElement element : where(server.store().getAsJsonArray("garages"), "guid", guid)) {
            JsonObject garage = element.getAsJsonObject();
            String userType = text(user, "userType");
            String owner = userType.equals("0") ? "dealerName" : userType.equals("1") ? "capitalName" : null;
            if (owner == null || text(garage, owner).equals(text(user, "companyName"))) {
                return garage;
            }
        }
        return null;
    }

    private JsonObject vehicle(String field, String value, JsonObject user) {
        for (JsonElement element : where(server.store().getAsJsonArray("vehicles"), field, value)) {
            if (garage(text(element.getAsJsonObject(), "garageGuid"), user) != null) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private String fileUrl(JsonObject attachment) {
        try {
            return server.url() + StubServer.DOWNLOAD_PATH + "?filePath=" + URLEncoder.encode(text(attachment, "filePath"), "UTF-8")
                    + "&fileName=" + URLEncoder.encode(text(attachment, "fileName"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
