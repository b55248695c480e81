package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * 광고 비디오 정보.
 */
data class VideoVO(

        val adId: String = "",
        val width: Int = 0,
        val height: Int = 0,

        val videoUrl: String = "",

        val videoFileId: String = "",

        val landingType: String = "",

        val businessType: String = "",

        /**
         * 비디오 재생 시간
         */
        val videoDuration: Long = 0,

        /**
         * 음소거 여부
         */
        val videoMute: Boolean = true,

        /**
         * 자동 재생 여부
         */
        val videoAutoPlay: Boolean = true,

        /**
         * 오디오 포함 여부
         */
        val videoHasAudio: Boolean = true
) : Serializable, VO
