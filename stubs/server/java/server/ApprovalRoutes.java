package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static server.StubServer.page;
import static server.StubServer.result;
import static server.StubServer.text;
import static server.StubServer.where;

/**
 * Endpoints of approval records, task actions, comments and the business details they open.
 */
class ApprovalRoutes {
    private final StubServer server;

    ApprovalRoutes(StubServer server) {
        this.server = server;
        server.route("/api/app/approvalRecord/detail", this::detail);
        server.route("/api/app/comment/list", (request, user) -> page(comments(request), request));
        server.route("/api/app/comment/new", this::newComment);
        // The approver's node passes (1), is refused (-1) or sent back (2); the task leaves the to-do list.
        server.route("/api/app/task/complete", (request, user) -> handle(request, user, 1, 1));
        server.route("/api/app/task/refuse", (request, user) -> handle(request, user, -1, -1));
        server.route("/api/app/task/withdraw", (request, user) -> handle(request, user, -1, 2));
        server.route("/api/app/order/loanApply/detail", this::loanApply);
        server.route("/api/app/order/warehousing/detail", (request, user) -> byGuid(server.store(), "warehousingRecords", request));
        server.route("/api/app/user/list", (request, user) -> page(where(server.store().getAsJsonArray("companyUsers"),
                "companyName", text(user, "companyName")), request));
    }

    /** The record of the key whose guid the request sends, as the detail screens read it. */
    static JsonObject byGuid(JsonObject store, String key, JsonObject request) {
        JsonArray found = where(store.getAsJsonArray(key), "guid", text(request, "guid"));
        if (found.size() == 0) {
            return result(1, "记录不存在");
        }
        JsonObject answer = found.get(0).getAsJsonObject().deepCopy();
        answer.addProperty("resultCode", 0);
        answer.addProperty("message", "");
        return answer;
    }

    /** A loan record by its guid, with the figures of the order it names as the order's loan detail has them. */
    private JsonObject loanApply(JsonObject request, JsonObject user) {
        JsonObject answer = byGuid(server.store(), "loanRecords", request);
        JsonArray orders = where(server.store().getAsJsonArray("orders"), "guid", text(answer, "orderGuid"));
        for (String field : orders.size() == 0 ? new String[0] : OrderRoutes.LOAN_ORDER_FIELDS) {
            if (!answer.has(field)) {
                answer.add(field, orders.get(0).getAsJsonObject().get(field));
            }
        }
        return answer;
    }

    /** The task of the request's taskId or, when it sends none, of its processInstanceId. */
    private JsonObject task(JsonObject request) {
        String key = text(request, "taskId").isEmpty() || text(request, "taskId").equals("0") ? "processInstanceId" : "taskId";
        JsonArray found = where(server.store().getAsJsonArray("approvalTasks"), key, text(request, key));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The task with its flow: the owner's submission, then the approver's node. */
    private JsonObject detail(JsonObject request, JsonObject user) {
        JsonObject task = task(request);
        if (task == null) {
            return result(1, "审批记录不存在");
        }
        JsonObject answer = task.deepCopy();
        JsonArray nodes = new JsonArray();
        nodes.add(node("提交申请", text(task, "owner"), 11, task.get("createdAt").getAsLong(), "", new JsonArray()));
        int state = task.has("nodeState") ? task.get("nodeState").getAsInt() : task.get("state").getAsInt();
        nodes.add(node("审批", name(text(task, "approver")), state, task.has("handledAt") ? task.get("handledAt").getAsLong() : 0,
                text(task, "opinion"), task.has("approvalPicAttachments") ? task.getAsJsonArray("approvalPicAttachments") : new JsonArray()));
        answer.add("nodes", nodes);
        answer.addProperty("resultCode", 0);
        answer.addProperty("message", "");
        return answer;
    }

    private static JsonObject node(String name, String assignee, int state, long endDate, String opinion, JsonArray pictures) {
        JsonObject node = new JsonObject();
        node.addProperty("name", name);
        node.addProperty("assignee", assignee);
        node.addProperty("state", state);
        node.addProperty("endDate", endDate);
        node.addProperty("opinion", opinion);
        node.add("approvalPicAttachments", pictures);
        return node;
    }

    private String name(String username) {
        JsonArray found = where(server.store().getAsJsonArray("accounts"), "username", username);
        return found.size() == 0 ? username : text(found.get(0).getAsJsonObject(), "name");
    }

    /** The approver's action on a task waiting for them: the task's state and its node's state, opinion and pictures. */
    private JsonObject handle(JsonObject request, JsonObject user, int state, int nodeState) {
        JsonObject task = task(request);
        if (task == null || !text(task, "approver").equals(text(user, "username")) || task.get("state").getAsInt() != 0) {
            return result(1, "任务不存在或已处理");
        }
        task.addProperty("state", state);
        task.addProperty("nodeState", nodeState);
        task.addProperty("opinion", text(request, "opinion"));
        task.addProperty("handledAt", System.currentTimeMillis());
        task.add("approvalPicAttachments", attachments(request.getAsJsonArray("approvalPicAttachments")));
        return result(0, "");
    }

    /** Uploaded files (fileName, filePath, fileUrl) as the attachment beans read them (url). */
    private static JsonArray attachments(JsonArray uploads) {
        JsonArray found = new JsonArray();
        for (JsonElement upload : uploads == null ? new JsonArray() : uploads) {
            JsonObject attachment = upload.getAsJsonObject().deepCopy();
            attachment.addProperty("url", text(attachment, "fileUrl"));
            found.add(attachment);
        }
        return found;
    }

    private JsonArray comments(JsonObject request) {
        JsonObject task = task(request);
        return task == null ? new JsonArray()
                : where(server.store().getAsJsonArray("comments"), "processInstanceId", text(task, "processInstanceId"));
    }

    private JsonObject newComment(JsonObject request, JsonObject user) {
        JsonObject task = task(request);
        if (task == null) {
            return result(1, "审批记录不存在");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("guid", "cm-" + UUID.randomUUID());
        comment.add("processInstanceId", task.get("processInstanceId"));
        comment.addProperty("content", text(request, "content"));
        comment.addProperty("username", text(user, "username"));
        comment.addProperty("name", text(user, "name"));
        comment.addProperty("createdAt", System.currentTimeMillis());
        comment.add("commentPicAttachments", attachments(request.getAsJsonArray("commentPicAttachments")));
        server.store().getAsJsonArray("comments").add(comment);
        return result(0, "");
    }
}
