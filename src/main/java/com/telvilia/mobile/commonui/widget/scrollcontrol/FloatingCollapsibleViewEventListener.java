/*
 * Callbacks from the behavior to its view: the app bar's collapse ratio and the first visible list
 * item.
 */
package com.telvilia.mobile.commonui.widget.scrollcontrol;

import android.view.View;

interface FloatingCollapsibleViewEventListener {
    void onAppBarCollapsed(float collapsedRatio);
    void onFirstVisibleItemChanged(View firstVisibleView, int firstVisiblePosition);
}
