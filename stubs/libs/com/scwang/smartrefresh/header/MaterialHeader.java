/*
 * Stand-in for SmartRefreshLayout 1.1.x's MaterialHeader (not served here): a simple view that
 * implements RefreshHeader and draws a round progress arc in its primary colour. The arc grows as
 * the header is pulled and spins while the layout refreshes.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaterialHeader extends View implements RefreshHeader {

    private static final int HEIGHT_DP = 56;
    private static final int CIRCLE_DP = 40;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private float mProgress;
    private boolean mRefreshing;
    private float mRotation;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mCirclePaint.setColor(0xfffafafa);
        mCirclePaint.setShadowLayer(2 * density, 0, density, 0x40000000);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(3 * density);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(0xff0099cc);
    }

    /** Sets the arc colour from a colour resource. */
    public MaterialHeader setPrimaryColorId(@ColorRes int colorId) {
        mArcPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mRefreshing && mProgress <= 0f) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = CIRCLE_DP * density / 2f;
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        float arcRadius = radius * 0.55f;
        mArcRect.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        if (mRefreshing) {
            canvas.drawArc(mArcRect, mRotation, 270f, false, mArcPaint);
            mRotation = (mRotation + 8f) % 360f;
            postInvalidateDelayed(16);
        } else {
            canvas.drawArc(mArcRect, -90f, 300f * Math.min(mProgress, 1f), false, mArcPaint);
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        mProgress = percent;
        invalidate();
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mRefreshing = true;
        invalidate();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mRefreshing = false;
        mProgress = 0f;
        invalidate();
        return 0;
    }
}
