package com.telvilia.mobile.video.editor.interfaces;

/**
 * Interface used to communicate that a video player has finished its preparation.
 */
public interface OnVideoPlayerListener {

    /**
     * Called when a video player has finished its preparation.
     */
    void onVideoPrepared();
}
