package com.telvilia.mobile.domain.sdp.business.thumbnail.dto;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * 비디오 상태(볼륨 여부, 플레이 타이밍, 등) pager 사용시 아이템뷰가 생성 다시될때 기존에 설정되어 있던 상태를 저장하기위한 VO 클래스
 * */
public class VideoConfigVO implements VO {
    private float videoRatio; // 비디오 비율, 썸네일 기본의 가로/ 세로 비대칭을 잡기 위한 비율
    private String videoUrl; // 플레이 할 비디오 url
    private int videoDuration; // 비디오 길이
    private long videoLength;
    private boolean isPlaying = true; //기본적으로 항상 재생
    private int playPosition = 0; // 현재 비디오 포지션, 최초 0
    private float volume = 1.0f; // 볼륨설정 1: On, 0:Off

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

    /**
     * Defaults: playing, position 0, volume 1 (on), with no url and a ratio of 0.
     */
    public VideoConfigVO() {
    }

    /**
     * Restores a saved position and volume. Playing stays true, and the url and ratio stay unset.
     */
    public VideoConfigVO(int playPosition, float volume) {
        this.playPosition = playPosition;
        this.volume = volume;
    }
}
