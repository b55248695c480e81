/*
 * Wraps one optional widget entity shown as a disclaimer over media.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.foundation.dto.DTO

data class ProductDetailMediaOverlayItemDTO (
    val aiVideoDisclaimer: UWidgetEntity? = null
) : DTO
