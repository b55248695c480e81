package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Each default applies only when that field is left out at construction.
 */
data class CarouselStyleDTO(
        val edgeMargin: Int = 16, // 가장자리 여백
        val middleWidth: Int = 12, // 가운데 간격
        val widthRatio: Float = 0.9f, // 카드 넓이 비율
        val hasBackgroundRadius: Boolean = true // on/off
) : DTO
