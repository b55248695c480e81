/*
 * Callbacks for video player UI events: play, pause, mute, unmute, page selection, load failure,
 * reload and completion.
 */
package com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view;

public interface VideoPlayerActionListener {

    void onPlayButtonClicked();
    void onMuteClick();
    void onUnmuteClick();
    void onVideoPageSelected();
    void onVideoLoadFailed();
    void onReloadButtonClicked();
    void onPauseButtonClicked();
    void onPlayComplete();
}
