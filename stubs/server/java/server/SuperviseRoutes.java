package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static server.StubServer.page;
import static server.StubServer.result;
import static server.StubServer.text;
import static server.StubServer.where;

/**
 * Endpoints of the supervision tab: garages and their vehicles.
 */
class SuperviseRoutes {
    private final StubServer server;

    SuperviseRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/garage/list", this::garages);
    }

    /**
     * The garages the user supervises: a dealer its own, a capital user those of the dealers it
     * finances, the platform all. A page below 1 (the map asks for -3) or none (the warehousing and
     * garage move forms) answers all of them at once.
     */
    private JsonObject garages(JsonObject request, JsonObject user) {
        JsonArray garages = server.store().getAsJsonArray("garages");
        String company = text(user, "companyName");
        String userType = text(user, "userType");
        JsonArray found = userType.equals("0") ? where(garages, "dealerName", company)
                : userType.equals("1") ? where(garages, "capitalName", company) : garages;
        if (request.has("page") && request.get("page").getAsInt() < 1) {
            JsonObject answer = result(0, "");
            answer.add("list", found);
            answer.addProperty("size", found.size());
            return answer;
        }
        return page(found, request);
    }
}
