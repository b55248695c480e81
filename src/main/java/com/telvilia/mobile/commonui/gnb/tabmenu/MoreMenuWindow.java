/*
 * Wraps a PopupWindow. dismiss runs only while the window is marked visible and showing: it clears
 * the flag, then removes any pending dismissTask from the handler, so a second call does nothing.
 * The no-argument click listener is exposed to same-package helpers through getClickListener.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

public class MoreMenuWindow {

    private PopupWindow popupWindow;

    private boolean visible;

    private Handler handler;

    private Runnable dismissTask;

    private OnClickListener clickListener;

    static OnClickListener getClickListener(MoreMenuWindow window) {
        return window.clickListener;
    }

    public void dismiss() {
        if (visible && popupWindow.isShowing()) {
            visible = false;

            handler.removeCallbacks(dismissTask);

            // The popup itself is closed only when it has a content view, but visible is cleared
            // either way.
            View contentView = popupWindow.getContentView();
            if (contentView != null) {
                popupWindow.dismiss();
            }
        }
    }

    public interface OnClickListener {
        void onClick();
    }

    public enum Gravity {
        TOP, BOTTOM, LEFT, RIGHT
    }

}
