/*
 * Runs the item's own click listener when one is set, then always dismisses the held window, so
 * every click closes the menu.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import android.view.View;

class ActionItemClickListener implements View.OnClickListener {

    FloatingActionMenu.ActionItem item;
    MoreMenuWindow window;

    @Override
    public void onClick(View v) {
        if (item.clickListener != null) {
            item.clickListener.onClick(v);
        }
        window.dismiss();
    }
}
