package com.calnobex.android.bean;

import java.util.List;

/**
 * An approval record with its flow nodes and the business it approves.
 */
public class TodoTaskDetail extends ApproveRecordData {
    private String businessId;
    private String flowTypeNumber;
    private List<TodoTaskNode> nodes;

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
}
