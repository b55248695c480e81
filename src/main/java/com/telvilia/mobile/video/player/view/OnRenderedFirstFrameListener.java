/*
 * Callback for a player view reporting that its first video frame was rendered.
 */
package com.telvilia.mobile.video.player.view;

public interface OnRenderedFirstFrameListener {
    void onRenderedFirstFrame();
}
