/*
 * A RelativeLayout that animates its own height between zero and a recorded content height.
 * Construction records the measured height in a posted task and at once starts a collapse. Each
 * animation waits half the duration, runs for the other half setting the height on every frame,
 * and calls the finish listener with 1 when it ends.
 */
package com.calnobex.android.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 可折叠的自定义View
 */

public class ExpandLayout extends RelativeLayout {

    //内容区高度
    private int contentHeight;

    //动画的作用对象
    private View target;

    //动画时间
    private long duration;

    //显示或收起的状态
    private boolean expanded;

    private OnAnimationFinishListener finishListener;

    public interface OnAnimationFinishListener {
        void onAnimationFinish(float progress);
    }

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * With a duration of 300 ms, each animation waits 150 ms and then runs for 150 ms.
     */
    private void init() {
        target = this;
        expanded = true;
        duration = 300;

        measureContentHeight();

        collapse();
    }


    public void setmOnAnimationFinishListener(OnAnimationFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setAnimationDuration(long duration) {
        this.duration = duration;
    }

    private void measureContentHeight() {
        // Posted because the view has not been measured during construction, so getMeasuredHeight
        // would return 0 then; the guard keeps a height that is already positive.
        target.post(new Runnable() {
            @Override
            public void run() {
                if (contentHeight <= 0) {
                    contentHeight = target.getMeasuredHeight();
                }
            }
        });
    }

    /**
     * Returns 0 until the posted measurement has run.
     */
    public int getViewHeight() {
        return contentHeight;
    }

    /**
     * The view must already have layout params, so this works only once it sits in a parent or has
     * params set.
     */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.requestLayout();
    }

    private void animate(long duration) {
        ValueAnimator valueAnimator;
        if (expanded) {
            // The start and end values are read from contentHeight when the animator is built, so
            // a later measurement does not change an animation already started.
            valueAnimator = ValueAnimator.ofFloat(0, contentHeight);
        } else {
            valueAnimator = ValueAnimator.ofFloat(contentHeight, 0);
        }

        //动画执行时间
        valueAnimator.setDuration(duration / 2);
        valueAnimator.setStartDelay(duration / 2);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (finishListener != null) {
                    // Reports 1 whether collapsing or expanding.
                    finishListener.onAnimationFinish(1);
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The animated float is truncated, so 123.9 becomes a height of 123 px.
                setViewHeight(target, (int) value);
            }
        });
        valueAnimator.start();
    }

    public void collapse() {
        expanded = false;
        animate(duration);
    }

}
