package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Predicate;

import static server.StubServer.page;
import static server.StubServer.result;
import static server.StubServer.text;

/**
 * Endpoints of the approvals tab: flow types and the todo, history and copy-to-me task lists.
 */
class TaskRoutes {
    private final StubServer server;

    TaskRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/flowType/list", this::flowTypes);
        // Waiting for the user's approval, approved or refused by the user, copied to the user.
        server.route("/api/app/todotask/list", (request, user) -> tasks(request,
                task -> isApprover(task, user) && text(task, "state").equals("0")));
        server.route("/api/app/historytask/list", (request, user) -> tasks(request,
                task -> isApprover(task, user) && !text(task, "state").equals("0")));
        server.route("/api/app/approvalRecord/list", (request, user) -> tasks(request,
                task -> task.getAsJsonArray("copyTo").contains(new JsonPrimitive(text(user, "username")))));
    }

    /** The flow types open to the user type the app sends. */
    private JsonObject flowTypes(JsonObject request, JsonObject user) {
        JsonArray found = new JsonArray();
        for (JsonElement type : server.store().getAsJsonArray("flowTypes")) {
            if (type.getAsJsonObject().getAsJsonArray("userTypes").contains(new JsonPrimitive(text(request, "userType")))) {
                found.add(type);
            }
        }
        JsonObject answer = result(0, "");
        answer.add("list", found);
        answer.addProperty("size", found.size());
        return answer;
    }

    /** The user's tasks of one list, of the flow type (when sent) and with the search text in the subject, paged. */
    private JsonObject tasks(JsonObject request, Predicate<JsonObject> inList) {
        String flowType = text(request, "flowTypeNumber");
        String subject = text(request, "subject");
        JsonArray found = new JsonArray();
        for (JsonElement element : server.store().getAsJsonArray("approvalTasks")) {
            JsonObject task = element.getAsJsonObject();
            if (inList.test(task) && (flowType.isEmpty() || text(task, "flowTypeNumber").equals(flowType))
                    && text(task, "subject").contains(subject)) {
                found.add(task);
            }
        }
        return page(found, request);
    }

    /** Whether tasks wait for the user's approval (the home answers' badge on the approvals tab). */
    static boolean hasTodo(JsonObject store, JsonObject user) {
        for (JsonElement task : store.getAsJsonArray("approvalTasks")) {
            if (isApprover(task.getAsJsonObject(), user) && text(task.getAsJsonObject(), "state").equals("0")) {
                return true;
            }
        }
        return false;
    }

    private static boolean isApprover(JsonObject task, JsonObject user) {
        return text(task, "approver").equals(text(user, "username"));
    }
}
