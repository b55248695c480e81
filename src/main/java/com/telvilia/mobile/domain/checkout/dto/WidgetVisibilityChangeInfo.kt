package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * 위젯들의 visibility 변경을 위한 데이터
 */
data class WidgetVisibilityChangeInfo(
        val widgetVisibilityChangeList: List<WidgetVisibilityData>? = null
) : Serializable, VO
