/*
 * Controls a player mask calls into: play and mute state, retry, restart, resume, pause, seek,
 * rate and the video log.
 */
package com.telvilia.mobile.domain.livestream.player.base;

@SuppressWarnings({"unused"})
public interface PlayerMaskCallback {

    boolean isPlaying();

    void reTry();

    void reStart();

    void resume();

    void pause();

    void seek(int pos);

    boolean isMute();

    void setMute(boolean isMute);

    void showVideoLog(boolean showLog);

    void setRate(float rate);
}
