/*
 * Callbacks for the four video playback events: play, pause, end and reset.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

public interface VideoPlayerActionListener {
    void onPlay();
    void onPause();
    void onEnd();
    void onReset();
}
