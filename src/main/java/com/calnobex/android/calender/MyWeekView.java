package com.calnobex.android.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.Calendar;

public class MyWeekView extends WeekView {

    private int radius;

    public MyWeekView(Context context) {
        super(context);
        // Both calls set a software layer; the second call replaces the layer paint, so
        // mSchemePaint is the paint kept.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
    }



    @Override
    protected void onPreviewHook() {
        // Integer division happens first: with a minimum of 24, 24/5 is 4, so the radius is 8.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // There is no y offset here: vertical positions start from 0, so circles are centered at
        // mItemHeight/2 and the number's top is -mItemHeight/8.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSchemePaint);
    }



    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int top = -mItemHeight / 8;
        // mCurDayTextPaint is recolored on every call, so any later use of it draws in this color.
        mCurDayTextPaint.setColor(Color.parseColor("#FF7822"));
        if(isSelected){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + this.mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mSelectTextPaint);

            if(!TextUtils.isEmpty(calendar.getScheme()))
                canvas.drawText(calendar.getScheme(), cx, this.mTextBaseLine + mItemHeight / 10,
                        calendar.isCurrentDay() ? this.mCurDayLunarTextPaint : mSelectedLunarTextPaint);
        }else if(hasScheme){
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + this.mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint);

            // The second line always uses mSchemeLunarTextPaint here, whatever
            // calendar.isCurrentDay() returns.
            if(!TextUtils.isEmpty(calendar.getScheme()))
                canvas.drawText(calendar.getScheme(), cx, this.mTextBaseLine + mItemHeight / 10,
                        mSchemeLunarTextPaint);


        }else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + this.mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint);

            if(!TextUtils.isEmpty(calendar.getScheme()))
                canvas.drawText(calendar.getScheme(), cx, this.mTextBaseLine + mItemHeight / 10,
                        calendar.isCurrentDay() ? this.mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        }
    }
}
