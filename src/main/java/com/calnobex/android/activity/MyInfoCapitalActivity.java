/*
 * Shows company details fetched from /api/app/capital/detail. onCreate reads an optional guid and
 * a boolean extra, which only chooses the toolbar title, and then starts the request. When the
 * request succeeds with a non-null result, the six TextViews are filled from it. Without a guid,
 * the request is sent with an empty map.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.CapitalDetailData;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;

import java.util.HashMap;
import java.util.Map;

public class MyInfoCapitalActivity extends BaseActivity {
    /**
     * Boolean extra key: true selects the first toolbar title, while false or absent selects the
     * second.
     */
    public static final String CAPITAL_DETAIL = "capital_detail";

    @BindView(R.id.company_name_tv)
    TextView mTvCompanyName;
    @BindView(R.id.company_short_name_tv)
    TextView mTvCompanyShortName;
    @BindView(R.id.company_address_tv)
    TextView mTvCompanyAddress;
    @BindView(R.id.contacts_tv)
    TextView mTvContacts;
    @BindView(R.id.telephone_tv)
    TextView mTvTelephone;
    @BindView(R.id.email_tv)
    TextView mTvEmail;

    private String guid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        guid = intent.getStringExtra("guid");
        if (intent.getBooleanExtra(CAPITAL_DETAIL, false)) {
            setToolbarTitle("已匹配的资方");
        } else {
            setToolbarTitle("我的信息");
        }

        loadCapitalDetail();
    }

    private void loadCapitalDetail() {
        Map<String, Object> paramsMap = new HashMap<>();
        // An empty or null guid is left out of the map rather than sent as a value.
        if (!TextUtils.isEmpty(guid)) {
            paramsMap.put("guid", guid);
        }
        ApiClient.getInstance().postJson(this, "/api/app/capital/detail", paramsMap, new ResponseCallback<CapitalDetailData>() {
            // Both error callbacks are empty, so a failed request leaves every view unchanged.
            @Override
            public void onErrorCode(int errorCode, String message) {

            }

            @Override
            public void onSuccess(CapitalDetailData data) {
                if (data != null) {
                    showCapitalDetail(data);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Needs non-null data; the success callback checks for null before calling.
     */
    private void showCapitalDetail(CapitalDetailData data) {
        mTvCompanyName.setText(data.getCompanyName());
        mTvCompanyShortName.setText(data.getCompanyShortName());
        mTvCompanyAddress.setText(data.getCompanyAddress());
        mTvContacts.setText(data.getContacts());
        mTvTelephone.setText(data.getTelephone());
        mTvEmail.setText(data.getEmail());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info_capital;
    }
}
