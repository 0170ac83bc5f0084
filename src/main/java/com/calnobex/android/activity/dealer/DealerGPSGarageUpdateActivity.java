/*
 * Lets the user move one GPS device to a different garage. On creation it reads the device and
 * order identifiers from the launching Intent, shows the device number and loads the order's
 * garages. Tapping the garage field opens a single-choice list of those garages, which sets the
 * target garage. Tapping submit asks for confirmation, then posts the chosen garage and device id.
 * The screen finishes with RESULT_OK only when the server reports success.
 */
package com.calnobex.android.activity.dealer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;
import com.blankj.utilcode.util.ToastUtils;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.BaseResData;
import com.calnobex.android.bean.GarageData;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealerGPSGarageUpdateActivity extends BaseActivity {
    /**
     * Index into both garages and garageNames; -1 means nothing has been picked yet, so the
     * chooser opens with no preselected row.
     */
    private int selectedGarageIndex = -1;
    private String gpsNo, guid;
    /**
     * Starts as the Intent's current garage and is replaced by the picked garage's id; this value
     * is what gets submitted.
     */
    private long garageId;
    private long gpsId;
    private List<GarageData> garages;
    private List<String> garageNames;
    @BindView(R.id.garage_tv)
    TextView mTvGarage;
    @BindView(R.id.gpsId_tv)
    TextView mTvGpsId;
    /**
     * Set only by picking from the list, so submitGarageUpdate uses it as the sign that the user
     * actually made a choice.
     */
    private String garageName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("移库申请");
        // Extras must be read before gpsNo is displayed and before guid is sent in the garage
        // request.
        readIntentExtras();
        // Created before loadGarages, because the success callback appends to it.
        garageNames = new ArrayList<>();
        mTvGpsId.setText(gpsNo + "");
        loadGarages();

    }

    private void loadGarages() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("guid", guid);
        // The request is asynchronous, so garageNames stays empty until it succeeds; until then
        // the garage field ignores taps.
        ApiClient
                .getInstance()
                .postJson(this, "/api/app/garage/list", params, new ResponseCallback<BaseResData<GarageData>>() {
                    @Override
                    public void onSuccess(BaseResData<GarageData> baseData) {
                        hideLoading();
                        if (baseData != null) {
                            garages = baseData.getList();
                            if (garages != null) {
                                // Names are appended in the same order as garages, so a position
                                // picked from the name list indexes the matching GarageData. If
                                // the list is null, no names are added and the chooser never
                                // opens.
                                for (int i = 0; i < garages.size(); i++) {
                                    garageNames.add(garages.get(i).getGarageName());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the loading indicator is cleared and no garages are loaded,
                        // so the screen cannot be submitted.
                        hideLoading();
                    }

                    @Override
                    public void onErrorCode(int code, String message) {
                        hideLoading();
                    }
                });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        garageId = intent.getLongExtra("garageId", 0);
        gpsId = intent.getLongExtra("gpsId", 0);
        gpsNo = intent.getStringExtra("gpsNo");
        guid = intent.getStringExtra("guid");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_gps_garage_update;
    }


    @OnClick({R.id.gps_garage_update_tv, R.id.garage_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            // Asks for confirmation first; the check for a chosen garage runs only after the user
            // confirms.
            case R.id.gps_garage_update_tv:
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("是否提交移库申请?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
                                submitGarageUpdate();
                            }
                        })
                        .show();
                break;
            case R.id.garage_tv:
                // Returns early while the garage list is empty, before loading finishes or after
                // it fails.
                if (garageNames == null || garageNames.size() == 0) {
                    return;
                }
                new MaterialDialog.Builder(this)
                        .items(garageNames)
                        .itemsCallbackSingleChoice(selectedGarageIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Both the id and the name come from the same index in garages,
                                // keeping the submitted id and the displayed name in step.
                                // Returning true accepts the choice.
                                selectedGarageIndex = which;
                                mTvGarage.setText(garageNames.get(selectedGarageIndex));
                                garageId = garages.get(selectedGarageIndex).getGarageId();
                                garageName = garages.get(selectedGarageIndex).getGarageName();
                                return true;
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    private void submitGarageUpdate() {
        // Blocks submission until a garage has been picked, even though garageId already holds the
        // Intent's value.
        if (TextUtils.isEmpty(garageName)) {
            ToastUtils.showShort("请选择车库");
            return;
        }
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // Only the two ids are sent; guid and the garage name are not part of this request.
        map.put("garageId", garageId);
        map.put("gpsId", gpsId);
        ApiClient.getInstance().postJson(this, "/api/app/gps/garage/update", map, new ResponseCallback<BaseResData>() {
            @Override
            public void onSuccess(BaseResData data) {
                // Shows the server's message only when there is one, then reports RESULT_OK to the
                // caller and closes.
                if (!TextUtils.isEmpty(data.getMessage())) {
                    ToastUtils.showShort(data.getMessage());
                }
                hideLoading();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(String message) {
                // Errors only hide the loading indicator, so the user stays on the screen and can
                // retry.
                hideLoading();
            }

            @Override
            public void onErrorCode(int code, String message) {
                hideLoading();
            }
        });
    }
}
