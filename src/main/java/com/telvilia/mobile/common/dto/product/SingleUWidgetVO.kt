/*
 * Pairs an optional type string with an optional UWidgetEntity; both default to null.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.foundation.dto.VO

data class SingleUWidgetVO(val type: String? = null, val entity: UWidgetEntity? = null) : VO
