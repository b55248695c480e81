/*
 * Parent side of the connected-scroll pair: exposes its height, scroll offset and title bar
 * height, and accepts interception and fling-status switches and returned fling velocity.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling;

import androidx.annotation.Nullable;

public interface ConnectedScrollParent extends OnFlingListener {
    boolean disallowIntercept();

    void forceDisallowInterceptTouchEvent(boolean disallow);

    int getHeight();

    int getScrollY();

    int getTitleBarHeight();

    void setConnectedScrollChild(@Nullable ConnectedScrollChild child);

    void setFlingStatus(boolean flingStatus);
}
