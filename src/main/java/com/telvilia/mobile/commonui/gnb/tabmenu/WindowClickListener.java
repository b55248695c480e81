/*
 * Forwards any click to the window's no-argument click listener, read through getClickListener.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import android.view.View;

class WindowClickListener implements View.OnClickListener {

    MoreMenuWindow window;

    @Override
    public void onClick(View v) {
        MoreMenuWindow.getClickListener(window).onClick();
    }
}
