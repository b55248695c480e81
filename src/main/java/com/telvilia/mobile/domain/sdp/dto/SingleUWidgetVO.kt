/*
 * Pairs a required type string with a nullable UWidgetEntity; neither has a default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.foundation.dto.VO

data class SingleUWidgetVO(
    val type: String,
    val entity: UWidgetEntity?
) : VO
