/*
 * Shows the company's verification details in read-only text fields and offers a toolbar action
 * that opens a web page to verify again. onCreate sets the title and wires the toolbar action. It
 * then fires two independent JSON POSTs with empty parameters: one fills six text views, and the
 * other only stores the URL that the toolbar action opens. The responses may arrive in either
 * order, and a tap before the second one succeeds does nothing.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.CertificationDetailData;
import com.calnobex.android.bean.ReCertificationDetailData;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;

import java.util.HashMap;

public class IdAuthenticationActivity extends BaseActivity {

    @BindView(R.id.company_name_tv)
    TextView mTvCompanyName;
    @BindView(R.id.business_license_no_tv)
    TextView mTvBusinessLicenseNo;
    @BindView(R.id.legal_person_name_tv)
    TextView mTvLegalPersonName;
    @BindView(R.id.bank_account_tv)
    TextView mTvBankAccount;
    @BindView(R.id.bank_name_tv)
    TextView mTvBankName;
    @BindView(R.id.bank_branch_tv)
    TextView mTvBankBranch;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("实名认证");
        initToolbar();
        // Both requests start back to back without waiting for each other, so neither result
        // depends on the other.
        loadCertificationDetail();
        loadRecertificationDetail();
    }

    private void loadCertificationDetail() {
        HashMap<String, Object> params = new HashMap<>();
        // The empty map means the request carries no parameters of its own. Both error callbacks
        // do nothing, so on failure the text views keep whatever the layout gave them.
        ApiClient.getInstance().postJson(this, "/api/app/certification/detail", params, new ResponseCallback<CertificationDetailData>() {
            @Override
            public void onSuccess(CertificationDetailData data) {
                fillCertificationDetail(data);
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
            }

            @Override
            public void onError(String message) {

            }
        });
    }
    /**
     * Null until the recertification request succeeds; a tap before then does not open the page.
     */
    private String fadadaCompanyVerifyUrl;

    private void loadRecertificationDetail() {
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getInstance().postJson(this, "/api/app/recertification/detail", params, new ResponseCallback<ReCertificationDetailData>() {
            @Override
            public void onSuccess(ReCertificationDetailData data) {
                // If the response carries a null URL, the toolbar action stays inert because of
                // the null check in its click handler.
                fadadaCompanyVerifyUrl = data.getFadadaCompanyVerifyUrl();
            }

            @Override
            public void onErrorCode(int code, String errorMsg) {
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * A null response is tolerated by skipping the update entirely. Otherwise each getter's result
     * is written straight into its view, null included.
     */
    private void fillCertificationDetail(CertificationDetailData data) {
        if (data == null) {
            return;
        }
        mTvCompanyName.setText(data.getCompanyName());
        mTvBusinessLicenseNo.setText(data.getBusinessLicenseNo());
        mTvLegalPersonName.setText(data.getLegalPersonName());
        mTvBankAccount.setText(data.getBankAccount());
        mTvBankName.setText(data.getBankName());
        mTvBankBranch.setText(data.getBankBranch());
    }

    private void initToolbar() {
        // Inflated with no parent and handed to the base class's toolbar slot. The click is wired
        // on the inner text view, not on the root.
        View toolbarActionView = LayoutInflater.from(this).inflate(R.layout.view_id_authentication_again, null);
        setToolbarActionView(toolbarActionView);
        TextView textView = (TextView) toolbarActionView.findViewById(R.id.view_id_authentication_again_tv);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fadadaCompanyVerifyUrl == null) {
                    return;
                }
                // The URL travels under the "url" extra key, so the key must match what
                // WebViewActivity reads.
                Intent intent = new Intent(IdAuthenticationActivity.this, WebViewActivity.class);
                intent.putExtra("url", fadadaCompanyVerifyUrl);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_authentication;
    }
}
