/*
 * Shows a small centred toast-style dialog with a message taken from the "extra_toast_msg"
 * argument, and closes it by itself after 2.5 seconds. Whether the timer ends or a caller closes
 * it, closing goes through the overridden dismiss(), which stops the timer and calls the optional
 * DismissListener before the dialog goes away. onStart then restyles the window so that only the
 * layout's own content is visible.
 */
package com.calnobex.android.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jiandandian.supervision.android.R;

public class ToastDialogFragment extends DialogFragment {

    private ImageView iconView;
    private TextView messageView;

    private DismissListener dismissListener;
    /**
     * Created and started in onCreateView. It is read by dismiss() so that a manual close does not
     * also let the timer fire later.
     */
    private CountDownTimer countDownTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_dialog_toast, container, false);
        iconView = (ImageView) view.findViewById(R.id.dialog_toast_img_iv);
        messageView = (TextView) view.findViewById(R.id.dialog_toast_msg_iv);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String msg = bundle.getString("extra_toast_msg");
            messageView.setText(msg);
        }

        // 2.5秒后自动关闭对话框
        countDownTimer = new CountDownTimer(2500, 1000) {
            // The tick interval is 1000 ms, but ticks are ignored, so only the 2500 ms finish has
            // any effect.
            @Override
            public void onTick(long millisUntilFinished) { }

            @Override
            public void onFinish() {
                if (countDownTimer != null) {
                    // Calls the overridden dismiss(), so an automatic close reaches the listener
                    // the same way a manual close does.
                    dismiss();
                }
            }
        }.start();

        return view;
    }

    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            // Cancelling first stops a dismiss() made before the 2.5 s are up from being followed
            // by a second dismiss() from onFinish.
            countDownTimer.cancel();
        }
        if (dismissListener != null) {
            // The listener runs before super.dismiss(). It is called only from this method, so the
            // dialog must be closed through dismiss() for the listener to hear about it.
            dismissListener.onDismiss();
        }
        super.dismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted here, after the dialog exists, rather than in onCreateView.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.0f;    // 不需要半透明的遮罩层
            params.gravity = Gravity.CENTER;
            // With a transparent window background and content-sized width and height, only the
            // inflated layout is drawn, centred.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

}
