package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 화면구성 style을 위한 VO
 */
data class ViewStyle(
        val topPadding: Int = NO_DEFINE,
        val bottomPadding: Int = NO_DEFINE,
        val leftPadding: Int = NO_DEFINE,
        val rightPadding: Int = NO_DEFINE,
        val startMargin: Int = NO_DEFINE,
        val endMargin: Int = NO_DEFINE,
        val backgroundColor: String? = null,
        val backgroundCornerRadius: Float = NO_DEFINE.toFloat(),
        val backgroundStrokeColor: String? = null,
        val backgroundStrokeWidth: Int = NO_DEFINE,
        val dividerSpacing: Int = NO_DEFINE
): VO
