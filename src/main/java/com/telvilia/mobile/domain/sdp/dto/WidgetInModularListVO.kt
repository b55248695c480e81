package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity
import com.telvilia.mobile.foundation.dto.VO

/**
 * Holder Model For Widget
 */
data class WidgetInModularListVO(val type: String, val entity: LegoWidgetEntity<*>?) : VO
