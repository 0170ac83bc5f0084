/*
 * Hosts a four-tab main screen where the bottom bar switches between home, supervise, approve and
 * my fragments that share one container. Each fragment is created on first use and afterwards only
 * hidden or shown, so its state survives tab switches. onClick and onRestoreInstanceState drive
 * selection through showFragment, which swaps the visible fragment, and updateTabIcons, which
 * still reads currentTab as the old tab. The home fragment type depends on the user type, read
 * from preferences before the first showFragment call. The activity also badges the approve tab
 * from a ViewModel, hides the keyboard on outside touches and exits only on two back presses
 * within two seconds.
 */
package com.calnobex.android.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.fragment.CapitalIndexFragment;
import com.calnobex.android.fragment.DealerIndexFragment;
import com.calnobex.android.fragment.NewMyFragment;
import com.calnobex.android.fragment.PlatformIndexFragment;
import com.calnobex.android.fragment.PlatformMockIndexFragment;
import com.calnobex.android.fragment.SuperviseFragment;
import com.calnobex.android.fragment.TaskMainViewFragment;
import com.calnobex.android.mvvm.ApprovalTipsViewModel;
import com.calnobex.android.prefs.AccountHelper;
import com.calnobex.android.prefs.NotificationSettings;
import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class IndexActivity extends BaseActivity {
    /**
     * Fragment now visible in the container; showFragment hides it before showing the next one and
     * then replaces it.
     */
    private Fragment currentFragment;
    /**
     * Tab index highlighted last (0 home, 1 supervise, 2 approve, 3 my); updateTabIcons uses it to
     * reset that tab's icon, so it must be reassigned only after that call.
     */
    private int currentTab;
    private Fragment homeFragment;
    /**
     * Package-private rather than private so the binding class in the same package can assign
     * these fields directly.
     */
    @BindView(R.id.view_bottom_approve_iv)
    ImageView mIvApprove;
    @BindView(R.id.view_bottom_home_iv)
    ImageView mIvHome;
    @BindView(R.id.view_bottom_my_iv)
    ImageView mIvMy;
    @BindView(R.id.view_bottom_supervise_iv)
    ImageView mIvSupervise;
    @BindView(R.id.view_bottom_approve_notification_tv)
    TextView mTvApproveNotification;
    @BindView(R.id.view_bottom_approve_title_iv)
    TextView mTvApproveTitle;
    @BindView(R.id.view_bottom_home_title_tv)
    TextView mTvHomeTitle;
    @BindView(R.id.view_bottom_my_title_tv)
    TextView mTvMyTitle;
    @BindView(R.id.view_bottom_supervise_title_tv)
    TextView mTvSuperviseTitle;
    private Fragment myFragment;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * show it.
     */
    private long lastBackPressTime;
    /**
     * Selected tab index, saved into and restored from instance state; starts at the home tab.
     */
    private int position = 0;
    private int showReportButton;
    private SuperviseFragment superviseFragment;
    private TaskMainViewFragment taskMainFragment;
    /**
     * Read from preferences; decides which home fragment showFragment creates.
     */
    private int userType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestStoragePermissions();
        setTransparentStatusBar();
        // The listener reports a height of 0 when the soft keyboard closes, and the activity then
        // broadcasts a plain String event that subscribers match by its text.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height == 0) {
                    EventBus.getDefault().post("exit_search_mode");
                }
            }
        });
        // Must run before showFragment(0) below, because the home fragment chosen there depends on
        // userType.
        readUserSettings();
        observeApprovalTips();
        this.userType = SpHelper.getDefault().getInt("userType");
        showFragment(0);
        checkNotificationsEnabled();
    }

    private void observeApprovalTips() {
        // The ViewModel is scoped to this activity and the observer to its lifecycle, so badge
        // updates arrive only while the activity is started and stop when it is destroyed.
        ViewModelProviders.of(this).get(ApprovalTipsViewModel.class).getTips().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer showTips) {
                // Only a value of exactly 1 shows the badge; null or any other value hides it.
                if (showTips == null || showTips.intValue() != 1) {
                    IndexActivity.this.mTvApproveNotification.setVisibility(View.GONE);
                } else {
                    IndexActivity.this.mTvApproveNotification.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void requestStoragePermissions() {
        AndPermission.with(this).runtime().permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
            }
        }).start();
    }

    private void readUserSettings() {
        this.showReportButton = SpHelper.getDefault().getInt("is_show_report_btn");
        this.userType = SpHelper.getDefault().getInt("userType");
    }

    private void checkNotificationsEnabled() {
        // The prompt appears only when notifications are blocked for the app; the negative button
        // just closes it.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            new MaterialDialog.Builder(this).title("提示").content("通知权限没有开启，是否打开通知？").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // The settings screen opens only on API 21 and later; on older versions the
                    // positive button only closes the dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        NotificationSettings.open(IndexActivity.this);
                    }
                }
            }).build().show();
        }
    }

    // Hides the soft keyboard when a touch lands outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 0 is MotionEvent.ACTION_DOWN, so the check runs once per gesture, at the first touch.
        if (ev.getAction() == 0) {
            View v = getCurrentFocus();
            if (isTouchOutsideView(v, ev)) {
                // "input_method" is the Context.INPUT_METHOD_SERVICE name and flag 2 is
                // InputMethodManager.HIDE_NOT_ALWAYS; v is non-null here because
                // isTouchOutsideView returns false for null.
                InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
                imm.hideSoftInputFromWindow(v.getWindowToken(), 2);
                v.clearFocus();
            }
        }
        // The event is passed on in every case, so the touched view still receives it after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * rectangle in window coordinates.
     */
    private boolean isTouchOutsideView(View v, MotionEvent ev) {
        if (v == null || !(v instanceof EditText)) {
            return false;
        }
        int[] loc = {0, 0};
        v.getLocationInWindow(loc);
        // Edges count as outside because of <= and >=. Example: an EditText at window position
        // (100, 200), 300 wide and 50 high: a touch at (250, 220) returns false, while (100, 220)
        // or (250, 250) returns true.
        return ev.getX() <= ((float) loc[0]) || ev.getX() >= ((float) (loc[0] + v.getWidth())) || ev.getY() <= ((float) loc[1]) || ev.getY() >= ((float) (loc[1] + v.getHeight()));
    }

    @SuppressLint({"MissingSuperCall"})
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("position", this.position);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, which selects the home tab.
        this.position = savedInstanceState.getInt("position");
        // Re-selects the saved tab's fragment and highlights its bottom tab.
        showFragment(this.position);
        updateTabIcons(this.position);
        this.currentTab = this.position;
    }

    private void setTransparentStatusBar() {
        // setStatusBarColor exists from API 21. SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets content draw
        // under the status bar, now transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @OnClick({R.id.view_bottom_home_view, R.id.view_bottom_supervise_view, R.id.view_bottom_approve_view, R.id.view_bottom_my_view})
    public void onClick(View view) {
        // Each tab sets position, shows its fragment, repaints icons while currentTab still holds
        // the old tab, then records the new tab; clicks on any other view do nothing.
        switch (view.getId()) {
            case R.id.view_bottom_approve_view:
                this.position = 2;
                showFragment(this.position);
                updateTabIcons(this.position);
                this.currentTab = this.position;
                return;
            case R.id.view_bottom_home_view:
                this.position = 0;
                showFragment(this.position);
                updateTabIcons(this.position);
                this.currentTab = this.position;
                return;
            case R.id.view_bottom_my_view:
                this.position = 3;
                showFragment(this.position);
                updateTabIcons(this.position);
                this.currentTab = this.position;
                return;
            case R.id.view_bottom_supervise_view:
                this.position = 1;
                showFragment(this.position);
                updateTabIcons(this.position);
                this.currentTab = this.position;
                return;
            default:
                return;
        }
    }

    /**
     * Two passes: the previously highlighted tab (currentTab) gets its plain icon and the text_666
     * color, then the tab at index gets its active icon and colorAccent. If index equals
     * currentTab it is reset and then reactivated, ending highlighted; an index outside 0 to 3
     * highlights nothing.
     */
    private void updateTabIcons(int index) {
        switch (this.currentTab) {
            case 0:
                this.mIvHome.setImageDrawable(getResources().getDrawable(R.drawable.ic_home));
                this.mTvHomeTitle.setTextColor(ContextCompat.getColor(this, R.color.text_666));
                break;
            case 1:
                this.mIvSupervise.setImageDrawable(getResources().getDrawable(R.drawable.ic_supervise));
                this.mTvSuperviseTitle.setTextColor(ContextCompat.getColor(this, R.color.text_666));
                break;
            case 2:
                this.mIvApprove.setImageDrawable(getResources().getDrawable(R.drawable.ic_approve));
                this.mTvApproveTitle.setTextColor(ContextCompat.getColor(this, R.color.text_666));
                break;
            case 3:
                this.mIvMy.setImageDrawable(getResources().getDrawable(R.drawable.ic_my));
                this.mTvMyTitle.setTextColor(ContextCompat.getColor(this, R.color.text_666));
                break;
        }
        switch (index) {
            case 0:
                this.mIvHome.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_active));
                this.mTvHomeTitle.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                return;
            case 1:
                this.mIvSupervise.setImageDrawable(getResources().getDrawable(R.drawable.ic_supervise_active));
                this.mTvSuperviseTitle.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                return;
            case 2:
                this.mIvApprove.setImageDrawable(getResources().getDrawable(R.drawable.ic_approve_active));
                this.mTvApproveTitle.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                return;
            case 3:
                this.mIvMy.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_active));
                this.mTvMyTitle.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                return;
            default:
                return;
        }
    }

    /**
     * Builds one transaction that hides the current fragment, then either adds the target to
     * index_container_frame_layout on first use or shows the instance kept in its field. An index
     * outside 0 to 3 only hides the current fragment and leaves currentFragment unchanged.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = this.currentFragment;
        if (fragment != null) {
            transaction.hide(fragment);
        }
        switch (index) {
            case 0:
                Fragment home = this.homeFragment;
                if (home == null) {
                    // A special account gets the mock platform home regardless of userType;
                    // otherwise 0 gives the dealer home, 1 the capital home, and 2, 3 or any other
                    // value the platform home.
                    if (AccountHelper.isSpecialAccount()) {
                        this.homeFragment = PlatformMockIndexFragment.newInstance();
                    } else {
                        int i = this.userType;
                        if (i == 0) {
                            this.homeFragment = DealerIndexFragment.newInstance();
                        } else if (i == 1) {
                            this.homeFragment = CapitalIndexFragment.newInstance();
                        } else if (i == 2) {
                            this.homeFragment = PlatformIndexFragment.newInstance();
                        } else if (i == 3) {
                            this.homeFragment = PlatformIndexFragment.newInstance();
                        } else {
                            this.homeFragment = PlatformIndexFragment.newInstance();
                        }
                    }
                    transaction.add(R.id.index_container_frame_layout, this.homeFragment);
                } else {
                    transaction.show(home);
                }
                this.currentFragment = this.homeFragment;
                break;
            case 3:
                Fragment my = this.myFragment;
                if (my == null) {
                    int type = this.userType;
                    if (type == 0) {
                        this.myFragment = NewMyFragment.newInstance();
                    } else if (type == 1) {
                        this.myFragment = NewMyFragment.newInstance();
                    } else if (type == 2) {
                        this.myFragment = NewMyFragment.newInstance();
                    } else if (type == 3) {
                        this.myFragment = NewMyFragment.newInstance();
                    } else {
                        this.myFragment = NewMyFragment.newInstance();
                    }
                    transaction.add(R.id.index_container_frame_layout, this.myFragment);
                } else {
                    transaction.show(my);
                }
                this.currentFragment = this.myFragment;
                break;
            case 1:
                SuperviseFragment supervise = this.superviseFragment;
                if (supervise == null) {
                    this.superviseFragment = SuperviseFragment.newInstance();
                    transaction.add(R.id.index_container_frame_layout, this.superviseFragment);
                } else {
                    transaction.show(supervise);
                }
                this.currentFragment = this.superviseFragment;
                break;
            case 2:
                TaskMainViewFragment taskMainViewFragment = this.taskMainFragment;
                if (taskMainViewFragment == null) {
                    this.taskMainFragment = TaskMainViewFragment.newInstance();
                    transaction.add(R.id.index_container_frame_layout, this.taskMainFragment);
                } else {
                    transaction.show(taskMainViewFragment);
                }
                this.currentFragment = this.taskMainFragment;
                break;
        }
        // commitAllowingStateLoss does not throw if the activity's state was already saved; the
        // change may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Exits only on a press within 2000 ms of the toast. Example: a press at 10000 ms shows
        // the toast; one at 11500 ms (1500 elapsed) finishes, while one at 12500 ms (2500 elapsed)
        // shows the toast again and restarts the window.
        if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
            ToastUtils.showShort("再按一次退出应用");
            this.lastBackPressTime = System.currentTimeMillis();
            return;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the input method manager's references to this activity's views so the destroyed
        // activity is not kept in memory.
        KeyboardUtils.fixSoftInputLeaks(this);
    }
}
