package com.calnobex.android.adapter;

import android.content.Context;

import com.calnobex.android.bean.FlowTypeInfo;

import java.util.List;

/**
 * The flow type filter of the task screen: the single-choice grid of FlowTypeFilterAdapter, built
 * with its context and list.
 */
public class NewFlowTypeFilterAdapter extends FlowTypeFilterAdapter {

    public NewFlowTypeFilterAdapter(Context context, List<FlowTypeInfo> flowTypes) {
        super(context, flowTypes);
    }
}
