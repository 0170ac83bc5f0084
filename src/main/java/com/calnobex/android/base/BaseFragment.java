/*
 * Base for fragments with the same chrome as the activity base. onCreateView inflates getLayoutId
 * without attaching, binds views to that root, and looks up an optional toolbar, progress bar and
 * empty-list view inside it; the setters do nothing when the matching view is absent. There are
 * two loading indicators: setLoadingVisible toggles this fragment's own progress bar, while
 * showLoading and hideLoading forward to the host BaseActivity's window overlay.
 */
package com.calnobex.android.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jiandandian.supervision.android.R;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    public Toolbar toolbar;
    public View customToolbarView;
    private ImageView toolbarBackIcon;
    protected TextView toolbarTitle;
    private LinearLayout toolbarActionContainer;
    private ProgressBar loadingProgressBar;
    private View listEmptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initToolbar(view);
        initLoadingProgressBar(view);
        initListEmptyView(view);
        return view;
    }

    private void initListEmptyView(View view) {
        listEmptyView = view.findViewById(R.id.view_list_empty_ll);
    }

    public void showListEmptyView() {
        if (listEmptyView != null) {
            listEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public void hideListEmptyView() {
        if (listEmptyView != null) {
            listEmptyView.setVisibility(View.GONE);
        }
    }

    private void initToolbar(View rootView) {
        this.toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("");
            // Unlike the activity base, the toolbar is not installed as the support action bar and
            // no back handler is attached.
            this.customToolbarView = LayoutInflater.from(getActivity()).inflate(R.layout.view_custom_view_toolbar, null);
            this.toolbarBackIcon = (ImageView) this.customToolbarView.findViewById(R.id.view_toolbar_back_iv);
            this.toolbarTitle = (TextView) this.customToolbarView.findViewById(R.id.view_toolbar_title_tv);
            this.toolbarActionContainer = (LinearLayout) this.customToolbarView.findViewById(R.id.view_toolbar_action_view);
            this.toolbar.addView(this.customToolbarView);
            this.customToolbarView.setLayoutParams(new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT));
            // INVISIBLE rather than GONE keeps the icon's space, so the title stays where it sits
            // in activity toolbars. Assumes the toolbar layout contains the back icon.
            this.toolbarBackIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void setToolbarActionView(View view) {
        if (toolbarActionContainer != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            toolbarActionContainer.addView(view);
            toolbarActionContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setToolbarTitle(String title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    private void initLoadingProgressBar(View view) {
        loadingProgressBar = (ProgressBar) view.findViewById(R.id.loading_progress_bar);
    }

    public void setLoadingVisible(boolean isVisible) {
        if (loadingProgressBar != null) {
            if (isVisible) {
                loadingProgressBar.setVisibility(View.VISIBLE);
            } else {
                loadingProgressBar.setVisibility(View.GONE);
            }
        }
    }

    public void showLoading() {
        // The host must be a BaseActivity or the cast throws. getActivity returns null once the
        // fragment is detached, which makes this a no-op.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.showLoading();
        }
    }

    public void hideLoading() {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.hideLoading();
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        // Unbinding here rather than in onDestroy drops the bindings when the view hierarchy is
        // gone, because the fragment instance may outlive it and create a new view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
