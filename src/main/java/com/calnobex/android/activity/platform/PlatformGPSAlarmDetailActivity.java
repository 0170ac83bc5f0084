/*
 * Loads one GPS alarm by the id passed in the launching intent and fills eight text views with its
 * fields. onCreate reads the id and requests the detail. A non-null response is passed to
 * showAlarm, which formats the timestamps as dates and turns the numeric codes for state, device
 * business state and alarm type into text. Errors are ignored, so the views keep their layout
 * content.
 */
package com.calnobex.android.activity.platform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.GPSAlarmData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// GPS报警详情
public class PlatformGPSAlarmDetailActivity extends BaseActivity {

  @BindView(R.id.deviceSno_tv)
  TextView mTvDeviceSno;
  @BindView(R.id.alarmType_tv)
  TextView mTvAlarmType;
  @BindView(R.id.alarmStartTime_tv)
  TextView mTvAlarmStartTime;
  @BindView(R.id.gpsBusinessState_tv)
  TextView mTvGPSBusinessState;
  @BindView(R.id.dealWithUser_tv)
  TextView mTvDealWithUser;
  @BindView(R.id.dealWithAt_tv)
  TextView mTvDealWithAt;
  @BindView(R.id.state_tv)
  TextView mTvState;
  @BindView(R.id.remark_tv)
  TextView mTvRemark;

  /**
   * Read from the "alarmId" extra, with 0 as the value when the extra is absent; 0 is then sent as
   * is.
   */
  private int alarmId;

  @Override
  public int getLayoutId() {
    return R.layout.activity_platform_gps_alarm_detail;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle("报警详情");
    alarmId = getIntent().getIntExtra("alarmId",0);
    loadAlarmDetail();
  }

  private void loadAlarmDetail(){
    Map<String, Object> params = new HashMap<>();
    params.put("alarmId", alarmId);
    ApiClient.getInstance().postJson(this, "/api/app/gps/alarm/detail", params,
        new ResponseCallback<GPSAlarmData>(){
          @Override public void onSuccess(GPSAlarmData response) {
            if(response != null){
              // Only a non-null body updates the screen; the empty error callbacks below leave
              // every view untouched.
              showAlarm(response);
            }
          }

          @Override public void onErrorCode(int errCode, String msg) {

          }

          @Override public void onError(String msg) {

          }
        });
  }

  private void showAlarm(GPSAlarmData data){
    mTvDeviceSno.setText(data.getDeviceSno());
    // Only the date part is shown: a millisecond value is formatted as yyyy-MM-dd in the device
    // locale, and the time of day is dropped.
    mTvAlarmStartTime.setText(TimeUtils.millis2String(data.getAlarmStartTime(),
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
    mTvDealWithUser.setText(data.getDealWithUser());
    mTvDealWithAt.setText(TimeUtils.millis2String(data.getDealWithAt(),
        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
    int state = data.getState();
    // Only 0 and 1 have labels; any other state clears the text.
    if(state == 0){
      mTvState.setText("未处理");
    } else if (state == 1){
      mTvState.setText("已处理");
    } else {
      mTvState.setText("");
    }
    mTvRemark.setText(data.getRemark());
    // Covers codes 1 to 5. The default branch sets nothing, so an unknown value leaves whatever
    // the view already held, unlike state and alarm type, which clear their text.
    switch (data.getGpsBusinessState()){
      case 1:
        mTvGPSBusinessState.setText("空置");
        break;
      case 2:
        mTvGPSBusinessState.setText("使用");
        break;
      case 3:
        mTvGPSBusinessState.setText("借出中");
        break;
      case 4:
        mTvGPSBusinessState.setText("移库中");
        break;
      case 5:
        mTvGPSBusinessState.setText("更换中");
        break;
      default:
        break;
    }

    // Codes 1 to 23 and 26 have labels. Any other value, including 24 and 25, clears the text.
    switch (data.getAlarmType()){
      case 1:
        mTvAlarmType.setText("应急报警");
        break;
      case 2:
        mTvAlarmType.setText("低电报警");
        break;
      case 3:
        mTvAlarmType.setText("断电报警");
        break;
      case 4:
        mTvAlarmType.setText("震动报警");
        break;
      case 5:
        mTvAlarmType.setText("超速报警");
        break;
      case 6:
        mTvAlarmType.setText("离省报警");
        break;
      case 7:
        mTvAlarmType.setText("电子围栏报警/敏感区域报警");
        break;
      case 8:
        mTvAlarmType.setText("上线报警");
        break;
      case 9:
        mTvAlarmType.setText("行驶报警");
        break;
      case 10:
        mTvAlarmType.setText("停车报警");
        break;
      case 11:
        mTvAlarmType.setText("开盖报警");
        break;
      case 12:
        mTvAlarmType.setText("拆机报警");
        break;
      case 13:
        mTvAlarmType.setText("屏蔽报警");
        break;
      case 14:
        mTvAlarmType.setText("子母分离报警");
        break;
      case 15:
        mTvAlarmType.setText("多设备分离报警");
        break;
      case 16:
        mTvAlarmType.setText("定位分离报警");
        break;
      case 17:
        mTvAlarmType.setText("离线报警");
        break;
      case 18:
        mTvAlarmType.setText("久停报警");
        break;
      case 19:
        mTvAlarmType.setText("偏离常驻地址报警");
        break;
      case 20:
        mTvAlarmType.setText("剪线报警");
        break;
      case 21:
        mTvAlarmType.setText("脱离报警");
        break;
      case 22:
        mTvAlarmType.setText("关机报警");
        break;
      case 23:
        mTvAlarmType.setText("夜不归宿报警");
        break;
      case 26:
        mTvAlarmType.setText("点火报警");
        break;
      default:
        mTvAlarmType.setText("");
        break;
    }
  }
}
