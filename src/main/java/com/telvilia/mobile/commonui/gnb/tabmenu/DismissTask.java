/*
 * Runnable that dismisses the window it holds when run.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

class DismissTask implements Runnable {

    MoreMenuWindow window;

    @Override
    public void run() {
        window.dismiss();
    }
}
