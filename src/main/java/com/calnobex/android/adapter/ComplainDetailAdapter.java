/*
 * Binds complaint records to BaseQuickAdapter rows: the order number behind a Chinese label, the
 * capital and dealer names, the complaint time, who filed the complaint and its processing state.
 * The filer and the state are int codes mapped to fixed Chinese labels, and the state also picks
 * the label color.
 */
package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnobex.android.bean.ComplainDetail;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ComplainDetailAdapter extends BaseQuickAdapter<ComplainDetail, BaseViewHolder> {
    public ComplainDetailAdapter(int layoutResId, @Nullable List<ComplainDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ComplainDetail item) {
        helper.setText(R.id.order_number_tv, "订单编号：" + item.getOrderNumber());
        helper.setText(R.id.capital_name_tv, item.getCapitalName());
        helper.setText(R.id.dealer_name_tv, item.getDealerName());
        // Default-locale pattern of dotted year, month and day followed by hour and minute;
        // getComplainDate is read as epoch milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        helper.setText(R.id.complain_date_tv, TimeUtils.millis2String(item.getComplainDate(), format));
        int userType = item.getUserType();
        // 0 marks a dealer appeal and 1 an appeal from the capital side; any other code clears the
        // text, so a reused row does not keep an old label.
        if (userType == 0) {
            helper.setText(R.id.user_type_tv, "经销商申诉");
        } else if (userType == 1) {
            helper.setText(R.id.user_type_tv, "资方申诉");
        } else {
            helper.setText(R.id.user_type_tv, "");
        }
        int state = item.getState();
        TextView stateTv = helper.getView(R.id.state_tv);
        // -1 (failed) and 0 (pending) share light_red, 1 (in progress) is blue and 2 (done) is
        // grey_99; an unknown state clears the text but leaves the color from the row's previous
        // bind.
        switch (state) {
            case -1:
                stateTv.setText("处理失败");
                // mContext is the context held by BaseQuickAdapter.
                stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_red));
                break;
            case 0:
                stateTv.setText("待处理");
                stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.light_red));
                break;
            case 1:
                stateTv.setText("处理中");
                stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                break;
            case 2:
                stateTv.setText("已处理");
                stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.grey_99));
                break;
            default:
                stateTv.setText("");
                break;
        }
    }
}
