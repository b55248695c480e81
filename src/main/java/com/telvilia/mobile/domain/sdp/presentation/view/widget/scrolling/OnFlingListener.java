/*
 * Receives the velocity left over when a fling passes between views.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling;

public interface OnFlingListener {
    void onFling(int remainVelocity);
}
