/*
 * Base for app screens that sets up shared screen chrome and session handling. onCreate inflates
 * the subclass layout from getLayoutId, binds views, then builds an optional custom toolbar, a
 * loading overlay on the window's decor view and an optional empty-list view. The show, hide and
 * toolbar setters do nothing when the matching view was not found. Each instance stays on the
 * default EventBus from onCreate to onDestroy, so a token-expiry post makes it show a blocking
 * dialog that clears stored preferences and restarts at login.
 */
package com.calnobex.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.igexin.sdk.PushManager;
import com.calnobex.android.activity.LoginActivity;
import com.calnobex.android.prefs.SpHelper;
import com.calnobex.android.prefs.ViewUtils;
import com.calnobex.android.service.GeTuiIntentService;
import com.calnobex.android.service.GeTuiPushService;
import com.jiandandian.supervision.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    public Toolbar toolbar;
    protected View customToolbar;//自定义ToolBar
    /*自定义ToolBar控件*/
    private ImageView backButton;
    private TextView titleView;
    private LinearLayout actionContainer;
    private View loadingView;
    private View emptyView;
    /**
     * Holds the activity itself so the dialog callback can build its Intent, where this would
     * refer to the callback object.
     */
    private Context context;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, and passes the application context rather than the activity to the
        // push manager.
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // EventBus throws on register if the class has no @Subscribe method; onMessageEvent
        // supplies one.
        EventBus.getDefault().register(this);
        // The content must be set before binding and before the init calls below, since they all
        // look up views in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initToolbar();
        initLoadingView();
        initEmptyView();
    }


    private void initEmptyView() {
        emptyView = findViewById(R.id.view_list_empty_ll);
    }

    public void showListEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void hideListEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * @Description: <pre>
     * 功能：初始化加载视图，添加到 DecorView 上
     * </pre>
     * @Params: []
     * @Returns: void
     */
    private void initLoadingView() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // Inflated with no parent, so its root layout params are dropped. Added after
        // setContentView, it becomes a later child of the decor view and draws over the content.
        loadingView = LayoutInflater.from(this).inflate(R.layout.view_base_loading, null);
        if (loadingView != null) {
            decorView.addView(loadingView);
        }
    }

    /**
     * @Description: <pre>
     * 功能：初始化ToolBar
     * </pre>
     * @Params: []
     * @Returns: void
     */
    private void initToolbar() {
        // A layout without this id gets no toolbar, leaving titleView and actionContainer null so
        // the toolbar setters become no-ops.
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(this.toolbar);
            this.customToolbar = LayoutInflater.from(this).inflate(R.layout.view_custom_view_toolbar, null);
            this.backButton = (ImageView) this.customToolbar.findViewById(R.id.view_toolbar_back_iv);
            this.titleView = (TextView) this.customToolbar.findViewById(R.id.view_toolbar_title_tv);
            this.actionContainer = (LinearLayout) this.customToolbar.findViewById(R.id.view_toolbar_action_view);
            this.toolbar.addView(this.customToolbar);
            this.customToolbar.setLayoutParams(new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT));
            if (backButton != null) {
                this.backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Goes through the overridden finish, so the keyboard is hidden first.
                        BaseActivity.this.finish();
                    }
                });
            }
        }

    }

    public void setToolbarTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Each call appends another view, so action views stack in call order. Passing a view that
     * already has a parent makes addView throw.
     */
    public void setToolbarActionView(View view) {
        if (actionContainer != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            actionContainer.addView(view);
            actionContainer.setVisibility(View.VISIBLE);
        }
    }

    public abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Stops the bus from keeping and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread because the handler builds a dialog. Every live BaseActivity
     * receives the same post, and strings other than token_over_due are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (event.equals("token_over_due")) {
            showTokenExpiredDialog();
        }
    }

    private void showTokenExpiredDialog() {
        // The dialog is not cancelable, so Back and outside taps do nothing; the positive button
        // is the only way out.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("用户已退出或在其他终端登录")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        SpHelper.getDefault().clear2();
                        //跳转至登陆界面
                        Intent intent = new Intent(context, LoginActivity.class);
                        // CLEAR_TASK together with NEW_TASK empties the task, so login becomes its
                        // only activity and Back cannot return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .cancelable(false)
                .build()
                .show();
    }

    @Override
    public void finish() {
        // Errors from hiding the keyboard are logged and swallowed so super.finish always runs.
        try {
            ViewUtils.hideKeyboard(this);
        } catch (Exception e) {
            Logger.d("hideSoftKeyBoard err");
        }
        super.finish();
    }
}
