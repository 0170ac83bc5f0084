/*
 * Stand-in for net.cachapa ExpandableLayout (not served here): a FrameLayout that shows its
 * content when expanded and hides it (GONE) when collapsed, animating its height in between.
 * It starts collapsed. isExpanded() is true while expanded or expanding.
 */
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Only vertical, height-based expansion is done here, and the attributes go to FrameLayout alone,
 * so el_expanded and el_duration set in XML are ignored and the layout always starts collapsed
 * with a fixed 300 ms animation, unlike the library, which reads both attributes.
 */
public class ExpandableLayout extends FrameLayout {

    private static final int DURATION = 300;
    private static final int COLLAPSED = 0;
    private static final int COLLAPSING = 1;
    private static final int EXPANDING = 2;
    private static final int EXPANDED = 3;

    private float expansion;
    private int state = COLLAPSED;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        setVisibility(expansion == 0 && height == 0 ? GONE : VISIBLE);
        setMeasuredDimension(width, Math.round(height * expansion));
    }

    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void toggle() {
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void setExpanded(boolean expand) {
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1f : 0f;
        // When the view is not attached, the stub jumps straight to the target without animating,
        // whereas the library's one-argument setExpanded always animates.
        if (getWindowToken() != null && getParent() != null) {
            animateSize(target);
        } else {
            if (animator != null) {
                animator.cancel();
            }
            setExpansion(target);
        }
    }

    private void setExpansion(float value) {
        if (expansion == value) {
            return;
        }
        float delta = value - expansion;
        if (value == 0f) {
            state = COLLAPSED;
        } else if (value == 1f) {
            state = EXPANDED;
        } else if (delta < 0) {
            state = COLLAPSING;
        } else {
            state = EXPANDING;
        }
        setVisibility(state == COLLAPSED ? GONE : VISIBLE);
        expansion = value;
        requestLayout();
    }

    private void animateSize(final float target) {
        if (animator != null) {
            animator.cancel();
        }
        state = target == 1f ? EXPANDING : COLLAPSING;
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                expansion = (Float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    expansion = target;
                    state = target == 0f ? COLLAPSED : EXPANDED;
                    setVisibility(state == COLLAPSED ? GONE : VISIBLE);
                    requestLayout();
                }
            }
        });
        animator.start();
    }
}
