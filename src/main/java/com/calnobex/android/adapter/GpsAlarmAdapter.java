/*
 * Binds each GPS alarm record to a list row. Dealer and brand names go straight to text views and
 * the VIN is wrapped in brackets. The numeric state and alarm type codes are turned into labels.
 * The layout passed to the constructor must contain every view id used here.
 */
package com.calnobex.android.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calnobex.android.bean.GPSAlarmData;
import com.jiandandian.supervision.android.R;

import java.util.List;

/**
 * GPS预警列表适配器
 */
public class GpsAlarmAdapter extends BaseQuickAdapter<GPSAlarmData, BaseViewHolder> {

    public GpsAlarmAdapter(int layoutResId, @Nullable List<GPSAlarmData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GPSAlarmData item) {
        helper.setText(R.id.dealer_name_tv, item.getDealerName());
        helper.setText(R.id.brand_name_tv, item.getBrandName());
        String vin = item.getVin();
        // An empty or null VIN clears the view instead of showing a bare pair of brackets, so a
        // recycled row never keeps another record's VIN.
        if (TextUtils.isEmpty(vin)) {
            helper.setText(R.id.vin_tv, "");
        } else {
            helper.setText(R.id.vin_tv, "[" + vin + "]");
        }

        TextView stateTv = (TextView) helper.getView(R.id.state_tv);
        int state = item.getState();
        // Only 0 and 1 are known states: 0 shows the unprocessed label in blue and 1 shows the
        // processed label in grey. Any other value clears the text but sets no colour, so the row
        // keeps whatever colour its previous binding left on the recycled view.
        if (state == 0) {//0-未处理；1-已处理
            stateTv.setText("未处理");
            stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
        } else if (state == 1) {
            stateTv.setText("已处理");
            stateTv.setTextColor(ContextCompat.getColor(mContext, R.color.grey_99));
        } else {
            stateTv.setText("");
        }

        TextView alarmType = (TextView) helper.getView(R.id.alarm_type_tv);
        int type = item.getAlarmType();
        // Maps the alarm type code to its label. Codes 1 to 23 and 26 have labels; 26 is listed
        // after 1, which makes no difference in a switch. Any other code, such as 0 or 24, clears
        // the text so a recycled row does not keep an earlier label.
        switch (type) {
            case 1:
                alarmType.setText("应急报警");
                break;
            case 26:
                alarmType.setText("点火报警");
                break;
            case 2:
                alarmType.setText("低电报警");
                break;
            case 3:
                alarmType.setText("断电报警");
                break;
            case 4:
                alarmType.setText("震动报警");
                break;
            case 5:
                alarmType.setText("超速报警");
                break;
            case 6:
                alarmType.setText("离省报警");
                break;
            case 7:
                alarmType.setText("电子围栏报警/敏感区域报警");
                break;
            case 8:
                alarmType.setText("上线报警");
                break;
            case 9:
                alarmType.setText("行驶报警");
                break;
            case 10:
                alarmType.setText("停车报警");
                break;
            case 11:
                alarmType.setText("开盖报警");
                break;
            case 12:
                alarmType.setText("拆机报警");
                break;
            case 13:
                alarmType.setText("屏蔽报警");
                break;
            case 14:
                alarmType.setText("子母分离报警");
                break;
            case 15:
                alarmType.setText("多设备分离报警");
                break;
            case 16:
                alarmType.setText("定位分离报警");
                break;
            case 17:
                alarmType.setText("离线报警");
                break;
            case 18:
                alarmType.setText("久停报警");
                break;
            case 19:
                alarmType.setText("偏离常驻地址报警");
                break;
            case 20:
                alarmType.setText("剪线报警");
                break;
            case 21:
                alarmType.setText("脱离报警");
                break;
            case 22:
                alarmType.setText("关机报警");
                break;
            case 23:
                alarmType.setText("夜不归宿报警");
                break;
                default:
                    alarmType.setText("");
        }
    }
}
