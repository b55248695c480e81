/*
 * Mutable holder for one video's playback settings: position, duration, length, ratio, playing
 * flag, volume and URL. Each value is read and written through its own getter and setter. Setters
 * store values exactly as given, with no range checks or derived values, so a negative position or
 * a volume above 1.0f is kept as is.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

/**
 * Video Configuration data 기본 구현
 */
public final class VideoConfigKtVO implements VO {
    // 재생위치 (miliseconds)
    private int playPosition;
    // 동영상 재생시간 (miliseconds)
    private int videoDuration;
    // 동영상 길이
    private long videoLength;
    // 동영상 비율
    private float videoRatio;
    // 동영상 재생 중여부
    private boolean isPlaying = true;
    // 볼륨 설정
    private float volume = 1.0f;
    // 비디오 url
    @Nullable
    private String videoUrl;

    /**
     * Sets only position and volume. Duration, length and ratio stay zero, videoUrl stays null and
     * isPlaying stays true.
     */
    public VideoConfigKtVO(int playPosition, float volume) {
        this.playPosition = playPosition;
        this.volume = volume;
    }

    /**
     * Every field keeps its default: volume 1.0f, isPlaying true, numeric fields zero and videoUrl
     * null.
     */
    public VideoConfigKtVO() {

    }

    public final void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public final int getPlayPosition() {
        return this.playPosition;
    }

    public final void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public final int getVideoDuration() {
        return this.videoDuration;
    }

    public final float getVolume() {
        return this.volume;
    }

    public final void setVolume(float volume) {
        this.volume = volume;
    }

    public final long getVideoLength() {
        return this.videoLength;
    }

    public final void setVideoLength(long videoLength) {
        this.videoLength = videoLength;
    }

    public final boolean isPlaying() {
        return this.isPlaying;
    }

    /**
     * The parameter is named isPlay, but it writes the isPlaying field that isPlaying() returns.
     */
    public final void setPlaying(boolean isPlay) {
        this.isPlaying = isPlay;
    }

    /**
     * Returns null until setVideoUrl is called with a non-null value, so callers must handle null.
     */
    @Nullable
    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void setVideoUrl(@Nullable String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns 0f unless setVideoRatio has been called, so a caller dividing by this value must
     * check for zero.
     */
    public final float getVideoRatio() {
        return this.videoRatio;
    }

    public final void setVideoRatio(float videoRatio) {
        this.videoRatio = videoRatio;
    }
}
