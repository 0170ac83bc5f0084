package com.calnobex.android.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.b_2;

public class MyWeekView extends WeekView {

    private int radius;

    public MyWeekView(Context context) {
        super(context);
        // Both calls set a software layer; the second call replaces the layer paint, so n is the
        // paint kept.
        setLayerType(View.LAYER_TYPE_SOFTWARE, o);
        setLayerType(View.LAYER_TYPE_SOFTWARE, n);
    }



    @Override
    protected void d() {
        // Integer division happens first: with a minimum of 24, 24/5 is 4, so the radius is 8.
        radius = Math.min(w, v) / 5 * 2;
    }

    @Override
    protected boolean a(Canvas canvas, b_2 calendar, int x, boolean hasScheme) {
        // There is no y offset here: vertical positions start from 0, so circles are centered at
        // v/2 and the number's top is -v/8.
        canvas.drawCircle(x + w / 2, v / 2, radius, o);
        return true;
    }

    @Override
    protected void a(Canvas canvas, b_2 calendar, int x) {
        canvas.drawCircle(x + w / 2, v / 2, radius, n);
    }



    @Override
    protected void a(Canvas canvas, b_2 calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + w / 2;
        int top = -v / 8;
        // r is recolored on every call, so any later use of r draws in this color.
        r.setColor(Color.parseColor("#FF7822"));
        if(isSelected){
            canvas.drawText(String.valueOf(calendar.c()), cx, top + this.x,
                    calendar.e() ? r :
                            q);

            if(!TextUtils.isEmpty(calendar.g()))
                canvas.drawText(calendar.g(), cx, this.x + v / 10,
                        calendar.e() ? this.s : k);
        }else if(hasScheme){
            canvas.drawText(String.valueOf(calendar.c()), cx, top + this.x,
                    calendar.e() ? r :
                            calendar.d() ? p : p);

            // The second line always uses m here, whatever calendar.e() returns.
            if(!TextUtils.isEmpty(calendar.g()))
                canvas.drawText(calendar.g(), cx, this.x + v / 10,
                        m);


        }else {
            canvas.drawText(String.valueOf(calendar.c()), cx, top + this.x,
                    calendar.e() ? r :
                            calendar.d() ? h : h);

            if(!TextUtils.isEmpty(calendar.g()))
                canvas.drawText(calendar.g(), cx, this.x + v / 10,
                        calendar.e() ? this.s : j);
        }
    }
}
