/*
 * Pull gesture callback: onPull reports each vertical delta, onRelease ends it.
 */
package com.telvilia.mobile.domain.sdp.widget;

public interface OnPullListener {
    void onPull(int deltaY);
    void onRelease();
}
