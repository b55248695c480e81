package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * With no values given, the subscribe button is hidden but the roulette still shows.
 */
data class WidgetSubscribeVO (

    /**
     * 구독 버튼 표시 여부
     */
    val showSubscribeButton: Boolean = false,

    /**
     * 룰렛 표시 여부
     */
    val showRoulette: Boolean = true,

    /**
     * 구독 버튼 색상
     */
    val buttonColor: String? = null

) : Serializable, VO
