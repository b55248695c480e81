/*
 * Holds the playback state of a review video: position, length and volume. By default playback
 * starts at position 0 with volume 1.0f. The two-argument constructor replaces those two values
 * and leaves videoLength at 0 until setVideoLength is called.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class ReviewVideoStateVO implements VO {

    /**
     * 현재 재생 시간
     */
    private int playPosition = 0;

    /**
     * 영상 길이
     */
    private long videoLength;
    /**
     * 사운드 볼륨
     */
    private float volume = 1.0f;

    public ReviewVideoStateVO() {
    }

    /**
     *
     * @param playPosition 현재 재생 시간
     * @param volume 사운드 볼륨
     */
    public ReviewVideoStateVO(int playPosition, float volume) {
        this.playPosition = playPosition;
        this.volume = volume;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public long getVideoLength() {
        return videoLength;
    }

    public float getVolume() {
        return volume;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setVideoLength(long videoLength) {
        this.videoLength = videoLength;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
