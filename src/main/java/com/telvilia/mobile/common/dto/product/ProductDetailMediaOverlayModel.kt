package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * 이미지 오버레이 정보.
 */
data class ProductDetailMediaOverlayModel (
    val aiVideoDisclaimer: UWidgetEntity? = null
) : Serializable, VO
