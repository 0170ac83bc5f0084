package com.calnobex.android.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

public class MyMonthView extends MonthView {

    private int radius;

    public MyMonthView(Context context) {
        super(context);
        // Both calls set a software layer; the second call replaces the layer paint, so
        // mSchemePaint is the paint kept.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
    }



    @Override
    protected void onPreviewHook() {
        // Integer division happens first: with a minimum of 24, 24/5 is 4, so the radius is 8, not
        // 9.6.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSchemePaint);
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The number is drawn mItemHeight/8 above the second line's base. With mItemHeight = 80,
        // the number is at y + mTextBaseLine - 10 and the second line at y + mTextBaseLine + 8.
        int top = y - mItemHeight / 8;
        // These paints are shared and recolored white on every call, so any later use of
        // mCurDayTextPaint or mCurDayLunarTextPaint also draws white.
        mCurDayTextPaint.setColor(Color.parseColor("#FFFFFF"));
        this.mCurDayLunarTextPaint.setColor(Color.parseColor("#FFFFFF"));
        if(isSelected){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + this.mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mSelectTextPaint);
            if(!TextUtils.isEmpty(calendar.getScheme()))
                canvas.drawText(calendar.getScheme(), cx, y + this.mTextBaseLine + mItemHeight / 10,
                        calendar.isCurrentDay() ? this.mCurDayLunarTextPaint : mSelectedLunarTextPaint);
        }else if (hasScheme){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + this.mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            if(!TextUtils.isEmpty(calendar.getScheme()))
                canvas.drawText(calendar.getScheme(), cx, y + this.mTextBaseLine + mItemHeight / 10,
                        calendar.isCurrentDay() ? this.mCurDayLunarTextPaint : mSelectedLunarTextPaint);
        } else {
            if (calendar.isCurrentDay()) {
                // A new fill paint is built on each draw where calendar.isCurrentDay() is true. The
                // circle is drawn before the text so the number stays on top.
                Paint mCirclePaint = new Paint();
                mCirclePaint.setAntiAlias(true);
                mCirclePaint.setStyle(Paint.Style.FILL);
                mCirclePaint.setStrokeWidth(2);
                mCirclePaint.setColor(Color.parseColor("#FFC49D"));
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mCirclePaint);
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + this.mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            if(calendar.isCurrentDay()){
                // When calendar.isCurrentDay() is true, the fixed label 今天 is drawn instead of
                // calendar.getScheme().
                canvas.drawText("今天", cx, y + this.mTextBaseLine + mItemHeight / 10,
                        calendar.isCurrentDay() ? mSelectedLunarTextPaint : mSelectedLunarTextPaint);
            }else {
                if(!TextUtils.isEmpty(calendar.getScheme()))
                    canvas.drawText(calendar.getScheme(), cx, y + this.mTextBaseLine + mItemHeight / 10,
                            calendar.isCurrentDay() ? this.mCurDayLunarTextPaint : mSelectedLunarTextPaint);
            }
        }
    }
}
