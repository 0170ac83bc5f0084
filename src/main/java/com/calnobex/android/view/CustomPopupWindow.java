/*
 * Wraps a platform PopupWindow behind a builder: PopupWindowBuilder writes options into a private
 * CustomPopupWindow, and build runs createPopupWindow to make the real window from them. The show,
 * isShowing and dismiss methods forward to that window and do nothing before build. When no size
 * was given, the content view is measured without limits and the result is cached in width and
 * height.
 */
package com.calnobex.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopupWindow {

    private Context context;
    private View contentView;

    private PopupWindow popupWindow;

    private int width;
    private int height;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private boolean fullWidth = false;
    /**
     * -1 means "not set" here and for animationStyle, inputMethodMode and softInputMode; each is
     * applied only when it differs from -1, otherwise the platform default stays.
     */
    private int layoutResId = -1;
    private int animationStyle = -1;
    private PopupWindow.OnDismissListener onDismissListener;
    private boolean clippingEnabled = true;
    private View.OnTouchListener touchInterceptor;
    private boolean ignoreCheekPress = false;
    private int inputMethodMode = -1;
    private int softInputMode = -1;
    private boolean touchable = true;
    private boolean sizeMeasured = false;


    private CustomPopupWindow(Context context) {
        this.context = context;
    }


    /**
     * Returns this so calls can be chained; nothing is shown if build has not created the window.
     */
    public CustomPopupWindow showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Null listeners and -1 modes are skipped, while clipping and touchability are always written.
     */
    private void applyConfig(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
        if (touchInterceptor != null) {
            popupWindow.setTouchInterceptor(touchInterceptor);
        }
        popupWindow.setTouchable(touchable);
    }

    private PopupWindow createPopupWindow() {
        // setContentView must be called before build; otherwise the layout is inflated from
        // layoutResId, which no builder method changes from -1.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutResId, null);
        }

        // An explicit size is used only when both dimensions are non-zero and did not come from an
        // earlier measurement; otherwise fullWidth picks MATCH_PARENT width, else both dimensions
        // wrap the content.
        if (width != 0 && height != 0 && !sizeMeasured){
            popupWindow = new PopupWindow(contentView, width, height);
        } else {
            if (fullWidth) {
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        applyConfig(popupWindow);
        popupWindow.setFocusable(focusable);
        // The background is fully transparent, so only the content view's own drawing is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(outsideTouchable);
        // Measuring with UNSPECIFIED lets the content report its natural size; a 300x120 px view
        // stores width 300 and height 120, and sizeMeasured marks these as derived so a later
        // build does not treat them as an explicit size.
        if (width == 0 || height ==0 || sizeMeasured) {
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED);
            width = popupWindow.getContentView().getMeasuredWidth();
            height = popupWindow.getContentView().getMeasuredHeight();
            sizeMeasured = true;

        }
        popupWindow.update();

        return popupWindow;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Each builder owns one CustomPopupWindow; build returns that same instance, so calling build
     * twice recreates the inner PopupWindow on it.
     */
    public static class PopupWindowBuilder {
        private CustomPopupWindow popupWindow;

        public PopupWindowBuilder(Context context) {
            popupWindow = new CustomPopupWindow(context);
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            popupWindow.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setContentView(View contentView) {
            popupWindow.contentView = contentView;
            popupWindow.layoutResId = -1;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            popupWindow.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            popupWindow.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setFullWidth(boolean fullWidth) {
            popupWindow.fullWidth = fullWidth;
            return this;
        }

        public CustomPopupWindow build() {
            popupWindow.createPopupWindow();
            return popupWindow;
        }

    }

}
