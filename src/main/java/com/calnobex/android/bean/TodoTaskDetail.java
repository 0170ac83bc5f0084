package com.calnobex.android.bean;

import java.util.List;

/**
 * An approval record with its flow nodes, the business it approves and whether it may be sent back.
 */
public class TodoTaskDetail extends ApproveRecordData {
    private String businessId;
    private String flowTypeNumber;
    private List<TodoTaskNode> nodes;
    private int canWithdraw;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getFlowTypeNumber() {
        return flowTypeNumber;
    }

    public void setFlowTypeNumber(String flowTypeNumber) {
        this.flowTypeNumber = flowTypeNumber;
    }

    public List<TodoTaskNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<TodoTaskNode> nodes) {
        this.nodes = nodes;
    }

    /** 1 when the task waiting for the user may be sent back. */
    public int getCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(int canWithdraw) {
        this.canWithdraw = canWithdraw;
    }
}
