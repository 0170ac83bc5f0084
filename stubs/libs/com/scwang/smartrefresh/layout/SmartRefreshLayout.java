/*
 * Stand-in for SmartRefreshLayout 1.1.x (not served here): a ViewGroup that holds one content
 * child (the first child that is not the header/footer), a refresh header above it and a small
 * text footer below it. A refresh starts with autoRefresh() or by pulling the content down at its
 * top; a load-more starts with autoLoadMore(), by pulling the content up at its end or (auto
 * load-more) when the content is scrolled to its end. The listeners are called synchronously when
 * the refresh/load-more starts; finish* ends it; setNoMoreData(true) stops
 * further load-more until setNoMoreData(false). As in the library, load-more is switched on
 * by setting an OnLoadMoreListener unless setEnableLoadMore was called before.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final String TEXT_PULL_UP = "上拉加载更多";
    private static final String TEXT_RELEASE = "释放立即加载";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_NO_MORE = "没有更多数据了";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mFooter;
    private final int mTouchSlop;
    private View mContent;
    private RefreshHeader mRefreshHeader;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mFooterNoMoreData = false;
    /** Offset of the content: above 0 the header shows, below 0 the footer shows. */
    private int mSpinner;
    private float mTouchY;
    private float mDragStartY;
    private boolean mDragging;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mState == RefreshState.None && mContent != null
                    && mContent.canScrollVertically(-1) && !mContent.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setTextColor(0xff666666);
        mFooter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        mFooter.setPadding(0, pad, 0, pad);
        mFooter.setText(TEXT_PULL_UP);
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // ---------------------------------------------------------------- children and layout

    private View findContent() {
        if (mContent != null && mContent.getParent() == this) {
            return mContent;
        }
        mContent = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mFooter && (mRefreshHeader == null || child != mRefreshHeader.getView())) {
                mContent = child;
                break;
            }
        }
        return mContent;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = findContent();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child == content) {
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            LayoutParams lp = content.getLayoutParams();
            int cw = lp.width == LayoutParams.MATCH_PARENT ? innerWidth : Math.min(content.getMeasuredWidth(), innerWidth);
            int ch = lp.height == LayoutParams.MATCH_PARENT ? innerHeight : Math.min(content.getMeasuredHeight(), innerHeight);
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(cw, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(ch, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = findContent();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (content != null) {
            content.layout(left, top + mSpinner, left + content.getMeasuredWidth(), top + mSpinner + content.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            int bottom = top + mSpinner;
            header.layout(left, bottom - header.getMeasuredHeight(), left + header.getMeasuredWidth(), bottom);
        }
        int footerTop = top + innerHeight + mSpinner;
        mFooter.layout(left, footerTop, left + mFooter.getMeasuredWidth(), footerTop + mFooter.getMeasuredHeight());
    }

    private int headerHeight() {
        return mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
    }

    /**
     * The library moves the spinner with a rebound animation when it opens or closes. This stub
     * sets the offset at once and lays the children out again, so the header and footer jump into
     * place.
     */
    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (mRefreshHeader != null && spinner >= 0) {
            int height = headerHeight();
            mRefreshHeader.onMoving(dragging, height == 0 ? 0f : spinner * 1f / height, spinner, height, height * 2);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------- pull gesture

    private boolean canLoadMore() {
        return mEnableLoadMore && !mFooterNoMoreData;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = findContent();
        if (!isEnabled() || content == null || mState.isOpening()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (dy > mTouchSlop && !content.canScrollVertically(-1) && mEnableRefresh) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && !content.canScrollVertically(1)
                        && mEnableLoadMore) {
                    mDragging = true;
                }
                if (mDragging) {
                    mDragStartY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mState.isOpening()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (Math.abs(ev.getY() - mTouchY) <= mTouchSlop) {
                        return true;
                    }
                    mDragging = true;
                    mDragStartY = ev.getY();
                }
                // The library multiplies the drag by a drag rate and damps it more and more as it
                // nears the maximum drag height. This stub only halves the finger's travel, with
                // no damping and no limit, so the content keeps following the finger however far
                // it is pulled.
                int offset = (int) ((ev.getY() - mDragStartY) / 2);
                if (offset > 0 && !mEnableRefresh) {
                    offset = 0;
                } else if (offset < 0 && !mEnableLoadMore) {
                    offset = 0;
                }
                if (offset > 0) {
                    mState = mEnableRefresh ? RefreshState.PullDownToRefresh : RefreshState.None;
                } else if (offset < 0) {
                    mState = canLoadMore() ? RefreshState.PullUpToLoad : RefreshState.None;
                    if (canLoadMore()) {
                        mFooter.setText(-offset >= mFooter.getMeasuredHeight() ? TEXT_RELEASE : TEXT_PULL_UP);
                    }
                } else {
                    mState = RefreshState.None;
                }
                moveSpinner(offset, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    RefreshState state = mState;
                    mState = RefreshState.None;
                    if (state == RefreshState.PullDownToRefresh && mSpinner >= headerHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        autoRefresh();
                    } else if (state == RefreshState.PullUpToLoad && -mSpinner >= mFooter.getMeasuredHeight()
                            && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        autoLoadMore();
                    } else {
                        updateFooterText();
                        moveSpinner(0, false);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void updateFooterText() {
        mFooter.setText(mFooterNoMoreData ? TEXT_NO_MORE : (mState == RefreshState.Loading ? TEXT_LOADING : TEXT_PULL_UP));
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        findContent();
        mRefreshHeader = header;
        View view = header.getView();
        LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        addView(view, lp);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The library keeps a refresh open for a short minimum time after it started and only then
        // finishes it. This stub finishes the refresh at once.
        return finishRefresh(0, true);
    }

    private RefreshLayout finishRefresh(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    if (mRefreshHeader != null) {
                        // The library waits for the delay that onFinish returns before it hides
                        // the header. This stub drops that value and moves the content back at
                        // once.
                        mRefreshHeader.onFinish(SmartRefreshLayout.this, success);
                    }
                    mState = RefreshState.None;
                    moveSpinner(0, false);
                }
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // The library keeps a load-more open for a short minimum time after it started and only
        // then finishes it. This stub finishes the load-more at once.
        return finishLoadMore(0, true);
    }

    private RefreshLayout finishLoadMore(int delayed, final boolean success) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    mState = RefreshState.None;
                    moveSpinner(0, false);
                }
                updateFooterText();
            }
        };
        if (delayed > 0) {
            mHandler.postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (noMoreData && mState == RefreshState.Loading) {
            mState = RefreshState.None;
            moveSpinner(0, false);
        }
        updateFooterText();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        mState = RefreshState.Refreshing;
        int height = headerHeight();
        moveSpinner(height, false);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, height, height * 2);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !canLoadMore()) {
            return false;
        }
        mState = RefreshState.Loading;
        updateFooterText();
        moveSpinner(-mFooter.getMeasuredHeight(), false);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }
}
