package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 *
 * 상품 비디오 전체 설정 컨피그
 * (player config)
 *
 * playPosition: 재생포지션
 * volume : 볼륨 조절
 */
class VideoConfigKtVO : VO {

    /**
     *  비디오 재생시간
     */
    var videoDuration = 0

    /**
     * 비디오 길이
     */
    var videoLength = 0L

    /**
     * 비디오 비율
     */
    var videoRatio = 0.0f

    /**
     * 비디오 url
     */
    var videoUrl : String? = null

    /**
     * 재생 여부
     */
    var isPlaying = true

    /**
     * 재생 포지션
     */
    var playPosition = 0

    /**
     * 비디오 audio volumn
     */
    var volume = 1.0f

    /**
     * Keeps every default: playing, position 0, volume 1.0f, duration 0, no url.
     */
    constructor()

    /**
     * Sets only position and volume; isPlaying stays true.
     */
    constructor(playPosition : Int, volume: Float){
        this.playPosition = playPosition
        this.volume = volume
    }
}
