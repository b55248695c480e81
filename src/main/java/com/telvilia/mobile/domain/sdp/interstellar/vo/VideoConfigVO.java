/*
 * Holds playback state for one video: the last position, the volume and a playing flag, plus a
 * ratio and a URL read through getters.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo;

import com.telvilia.mobile.foundation.dto.VO;

public class VideoConfigVO implements VO {
    private int playPosition = 0; // 마지막 플레이 포지션
    /**
     * The no-argument constructor overwrites this 0.0 with full volume 1.0; only the two-argument
     * constructor keeps a caller-chosen value.
     */
    private float volume = 0.0f;  // 볼륨
    private float videoRatio; // 비디오 비율
    private String videoUrl; // 비디오 URL
    /**
     * Playing defaults to true under both constructors.
     */
    private boolean isPlaying = true;
    private long videoLength;
    private int videoDuration;

    @SuppressWarnings("unused")
    public VideoConfigVO() {
        playPosition = 0;
        volume = 1.0f;
    }

    public VideoConfigVO(int playPosition, float volume) {
        this.playPosition = playPosition;
        this.volume = volume;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public float getVideoRatio() {
        return videoRatio;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
