package com.calnobex.android.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.b_2;

public class MyMonthView extends MonthView {

    private int radius;

    public MyMonthView(Context context) {
        super(context);
        // Both calls set a software layer; the second call replaces the layer paint, so n is the
        // paint kept.
        setLayerType(View.LAYER_TYPE_SOFTWARE, o);
        setLayerType(View.LAYER_TYPE_SOFTWARE, n);
    }



    @Override
    protected void d() {
        // Integer division happens first: with a minimum of 24, 24/5 is 4, so the radius is 8, not
        // 9.6.
        radius = Math.min(w, v) / 5 * 2;
    }

    @Override
    protected boolean a(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + w / 2, y + v / 2, radius, o);
        return true;
    }

    @Override
    protected void a(Canvas canvas, b_2 calendar, int x, int y) {
        canvas.drawCircle(x + w / 2, y + v / 2, radius, n);
    }


    @Override
    protected void a(Canvas canvas, b_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + w / 2;
        // The number is drawn v/8 above the second line's base. With v = 80, the number is at y +
        // this.x - 10 and the second line at y + this.x + 8.
        int top = y - v / 8;
        // These paints are shared and recolored white on every call, so any later use of r or s
        // also draws white.
        r.setColor(Color.parseColor("#FFFFFF"));
        this.s.setColor(Color.parseColor("#FFFFFF"));
        if(isSelected){
            canvas.drawText(String.valueOf(calendar.c()), cx, top + this.x,
                    calendar.e() ? r :
                            q);
            if(!TextUtils.isEmpty(calendar.g()))
                canvas.drawText(calendar.g(), cx, y + this.x + v / 10,
                        calendar.e() ? this.s : k);
        }else if (hasScheme){
            canvas.drawText(String.valueOf(calendar.c()), cx, top + this.x,
                    calendar.e() ? r :
                            calendar.d() ? p : i);
            if(!TextUtils.isEmpty(calendar.g()))
                canvas.drawText(calendar.g(), cx, y + this.x + v / 10,
                        calendar.e() ? this.s : k);
        } else {
            if (calendar.e()) {
                // A new fill paint is built on each draw where calendar.e() is true. The circle is
                // drawn before the text so the number stays on top.
                Paint mCirclePaint = new Paint();
                mCirclePaint.setAntiAlias(true);
                mCirclePaint.setStyle(Paint.Style.FILL);
                mCirclePaint.setStrokeWidth(2);
                mCirclePaint.setColor(Color.parseColor("#FFC49D"));
                canvas.drawCircle(x + w / 2, y + v / 2, radius, mCirclePaint);
            }
            canvas.drawText(String.valueOf(calendar.c()), cx, top + this.x,
                    calendar.e() ? r :
                            calendar.d() ? h : i);

            if(calendar.e()){
                // When calendar.e() is true, the fixed label 今天 is drawn instead of calendar.g().
                canvas.drawText("今天", cx, y + this.x + v / 10,
                        calendar.e() ? k : k);
            }else {
                if(!TextUtils.isEmpty(calendar.g()))
                    canvas.drawText(calendar.g(), cx, y + this.x + v / 10,
                            calendar.e() ? this.s : k);
            }
        }
    }
}
