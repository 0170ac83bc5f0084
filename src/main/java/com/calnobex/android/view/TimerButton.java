/*
 * A button that, after startCountdown, disables itself and counts down once per second, then
 * re-enables with its default text. A Timer thread only decides which message to send, and the
 * Handler applies text and state changes. Detaching stops the timer and remembers that it was
 * running, and reattaching restarts from the count reached.
 */
package com.calnobex.android.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

public class TimerButton extends Button {

    private int countdown = 60;  //倒计时时间
    private int totalSeconds = 60;  //总秒数
    private String text = "发送验证码";  //按钮默认文本

    private Timer timer = null;
    private boolean countdownPaused = false;

    /**
     * Created without an explicit Looper, so it binds to the thread that builds the view and text
     * updates run there, not on the timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // With the default 60 the label counts 59 down to 1; the next tick, about 59
                    // seconds after the start, sends message 1.
                    countdown--;
                    setText("重新发送" + countdown);
                    break;
                case 1:
                    cancelTimer();
                    // The count goes back to totalSeconds so the next start begins from the full
                    // time.
                    countdown = totalSeconds;
                    setEnabled(true);
                    setTextColor(Color.parseColor("#4A9DFF"));
                    setText(text);
                    break;
            }
        }
    };

    public TimerButton(Context context) {
        super(context);
        setText(text);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(text);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(text);
    }

    /**
     * Calling this during a countdown also moves the current count to the new value.
     */
    public void setTime(int time) {
        this.totalSeconds = time;
        countdown = time;
    }

    //设置按钮的文本
    public void setBtnText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.text = text;
            setText(text);
        }
    }

    public void startCountdown() {
        setEnabled(false);
        // The first tick fires immediately, so the label changes as soon as the countdown starts.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (countdown > 1) {
                    handler.sendMessage(handler.obtainMessage(0));
                } else {
                    handler.sendMessage(handler.obtainMessage(1));
                }
            }
        }, 0, 1000);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countdownPaused) {
            countdownPaused = false;
            startCountdown();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            countdownPaused = true;
            cancelTimer();
        }
        // Pending tick messages are dropped, so no text change reaches a detached button.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
