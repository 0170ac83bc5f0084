// Stand-in for MPAndroidChart 3.1 com.github.mikephil.charting.charts.PieChart (no registry serves
// the library). A plain View that draws the slices of its PieData with their colours (as a donut,
// the library's default hole of 50%), the values and entry labels inside or outside the slices
// with value lines, the legend below and the description text. It neither rotates nor highlights
// on touch: the flags for those are kept only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * Unlike the library, this chart offers no animation and no centre text in the hole.
 */
public class PieChart extends View {

    private PieData mData;
    private Description mDescription = new Description();
    private boolean mRotateEnabled = true;
    private boolean mHighLightPerTapEnabled = true;
    private boolean mDrawEntryLabels = true;
    private float mExtraTopOffset = 0f;
    private float mExtraBottomOffset = 0f;
    private String mNoDataText = "No chart data available.";

    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.0");

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mRenderPaint.setStyle(Paint.Style.FILL);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextSize(dp(13f));
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mValueLinePaint.setColor(Color.BLACK);
        mValueLinePaint.setStrokeWidth(dp(1f));
        mLegendPaint.setColor(Color.BLACK);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    /** Whether the entry labels are drawn. */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Extra space above the chart, in dp. */
    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    /** Extra space below the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    /** Highlights the given values; null clears all highlights. This stand-in highlights nothing. */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSet() == null) {
            mLegendPaint.setTextSize(dp(12f));
            mLegendPaint.setColor(Color.rgb(247, 189, 51));
            mLegendPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mLegendPaint);
            return;
        }
        PieDataSet dataSet = mData.getDataSet();
        int count = dataSet.getEntryCount();

        // Legend: one coloured square and label per entry in a row at the bottom left.
        mLegendPaint.setColor(Color.BLACK);
        mLegendPaint.setTextAlign(Paint.Align.LEFT);
        mLegendPaint.setTextSize(dp(10f));
        Paint.FontMetrics lfm = mLegendPaint.getFontMetrics();
        float legendHeight = count > 0 ? (lfm.descent - lfm.ascent) + dp(10f) : 0f;
        float lx = getPaddingLeft() + dp(5f);
        float lBaseline = getHeight() - getPaddingBottom() - dp(5f) - lfm.descent;
        for (int i = 0; i < count; i++) {
            PieEntry e = dataSet.getEntryForIndex(i);
            mRenderPaint.setColor(dataSet.getColor(i));
            float formSize = dp(8f);
            float formTop = lBaseline + (lfm.ascent + lfm.descent) / 2f - formSize / 2f;
            canvas.drawRect(lx, formTop, lx + formSize, formTop + formSize, mRenderPaint);
            lx += formSize + dp(5f);
            String label = e.getLabel() == null ? "" : e.getLabel();
            canvas.drawText(label, lx, lBaseline, mLegendPaint);
            lx += mLegendPaint.measureText(label) + dp(6f);
        }

        if (mDescription.isEnabled()) {
            mLegendPaint.setTextSize(dp(8f));
            mLegendPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(5f),
                    getHeight() - getPaddingBottom() - dp(5f), mLegendPaint);
        }

        float left = getPaddingLeft();
        float top = getPaddingTop() + dp(mExtraTopOffset);
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraBottomOffset) - legendHeight;
        if (right <= left || bottom <= top) return;

        boolean valuesOutside = dataSet.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean labelsOutside = dataSet.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        mValuePaint.setTextSize(dp(dataSet.getValueTextSize()));
        mValuePaint.setColor(dataSet.getValueTextColor());
        Paint.FontMetrics vfm = mValuePaint.getFontMetrics();
        float lineHeight = vfm.descent - vfm.ascent;

        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f - dp(dataSet.getSelectionShift());
        if (valuesOutside || labelsOutside) {
            radius = radius / (1f + dataSet.getValueLinePart1Length()) - lineHeight;
        }
        if (radius <= 0) return;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sum = 0f;
        int visible = 0;
        for (int i = 0; i < count; i++) {
            float v = Math.abs(dataSet.getEntryForIndex(i).getValue());
            sum += v;
            if (v > 0) visible++;
        }
        if (sum <= 0f) return;

        float sliceSpaceAngle = visible > 1
                ? (float) Math.toDegrees(dp(dataSet.getSliceSpace()) / radius) : 0f;
        float angle = 270f;
        for (int i = 0; i < count; i++) {
            float sweep = Math.abs(dataSet.getEntryForIndex(i).getValue()) / sum * 360f;
            if (sweep > sliceSpaceAngle) {
                mRenderPaint.setColor(dataSet.getColor(i));
                canvas.drawArc(mCircleBox, angle + sliceSpaceAngle / 2f, sweep - sliceSpaceAngle,
                        true, mRenderPaint);
            }
            angle += sweep;
        }

        // Transparent circle (55%) and hole (50%) as the library draws them by default.
        mRenderPaint.setColor(Color.WHITE);
        mRenderPaint.setAlpha(100);
        canvas.drawCircle(cx, cy, radius * 0.55f, mRenderPaint);
        mRenderPaint.setAlpha(255);
        float holeRadius = radius * 0.5f;
        canvas.drawCircle(cx, cy, holeRadius, mRenderPaint);

        ValueFormatter formatter = dataSet.getValueFormatter();
        angle = 270f;
        for (int i = 0; i < count; i++) {
            PieEntry entry = dataSet.getEntryForIndex(i);
            float sweep = Math.abs(entry.getValue()) / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) continue;
            float sx = (float) Math.cos(mid);
            float sy = (float) Math.sin(mid);
            // Without a formatter this always prints one decimal place, whereas the library's
            // default formatter picks the number of decimals from the size of the data's values.
            String value = formatter != null ? formatter.getFormattedValue(entry.getValue())
                    : mDefaultFormat.format(entry.getValue());
            String label = mDrawEntryLabels ? entry.getLabel() : null;

            if (valuesOutside || labelsOutside) {
                float line1Radius = (radius - holeRadius)
                        * dataSet.getValueLinePart1OffsetPercentage() / 100f + holeRadius;
                float pt0x = cx + line1Radius * sx;
                float pt0y = cy + line1Radius * sy;
                float pt1x = cx + radius * (1f + dataSet.getValueLinePart1Length()) * sx;
                float pt1y = cy + radius * (1f + dataSet.getValueLinePart1Length()) * sy;
                float part2 = radius * dataSet.getValueLinePart2Length() * Math.abs(sy);
                boolean rightSide = sx >= 0;
                float pt2x = rightSide ? pt1x + part2 : pt1x - part2;
                canvas.drawLine(pt0x, pt0y, pt1x, pt1y, mValueLinePaint);
                canvas.drawLine(pt1x, pt1y, pt2x, pt1y, mValueLinePaint);
                float textX = rightSide ? pt2x + dp(5f) : pt2x - dp(5f);
                Paint.Align align = rightSide ? Paint.Align.LEFT : Paint.Align.RIGHT;
                mValuePaint.setTextAlign(align);
                mEntryLabelsPaint.setTextAlign(align);
                float textY = pt1y + lineHeight / 4f;
                if (valuesOutside && labelsOutside) {
                    canvas.drawText(value, textX, textY, mValuePaint);
                    if (label != null) canvas.drawText(label, textX, textY + lineHeight, mEntryLabelsPaint);
                } else if (valuesOutside) {
                    canvas.drawText(value, textX, textY, mValuePaint);
                } else if (label != null) {
                    canvas.drawText(label, textX, textY, mEntryLabelsPaint);
                }
            }
            if (!valuesOutside || !labelsOutside) {
                float labelRadius = radius - (radius - holeRadius) / 2f;
                float x = cx + labelRadius * sx;
                float y = cy + labelRadius * sy;
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
                if (!valuesOutside && !labelsOutside) {
                    canvas.drawText(value, x, y, mValuePaint);
                    if (label != null) canvas.drawText(label, x, y + lineHeight, mEntryLabelsPaint);
                } else if (!valuesOutside) {
                    canvas.drawText(value, x, y + lineHeight / 4f, mValuePaint);
                } else if (label != null) {
                    canvas.drawText(label, x, y + lineHeight / 4f, mEntryLabelsPaint);
                }
            }
        }
    }
}
