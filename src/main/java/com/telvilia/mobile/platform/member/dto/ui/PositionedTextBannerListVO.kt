package com.telvilia.mobile.platform.member.dto.ui

import androidx.annotation.Dimension

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.log.dto.LoggingVO

/**
 * 텍스트 배너 단일 뷰 VO
 */
data class PositionedTextBannerListVO(
        val padding: Offset? = null,
        val textBannerList: List<PositionedTextBannerVO>? = null,
        val backgroundColor: String? = null,
        @Dimension(unit = Dimension.DP) val borderRadius: Int = 0,
        @Dimension(unit = Dimension.DP) val itemSpace: Int = 0,
        val link: String? = null,
        val logging: LoggingVO? = null
) : VO
