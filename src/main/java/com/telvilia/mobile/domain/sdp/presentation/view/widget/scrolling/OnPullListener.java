/*
 * Callback for a pull-down gesture: distance updates while dragging, then one release.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling;

public interface OnPullListener {
    void onPull(int pullDistance);

    void onRelease();
}
