/*
 * Callback carrying a vertical fling velocity through onFling2.
 */
package com.telvilia.mobile.domain.sdp.widget;

public interface OnFlingListener {
    public void onFling2(int velocityY);
}
