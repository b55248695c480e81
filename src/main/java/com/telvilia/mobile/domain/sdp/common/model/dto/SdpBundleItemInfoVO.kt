/*
 * Carries display data for one bundle item: optional images, styled text for title and prices, and
 * a style.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every field has a default, so an empty instance has vendorItemId 0 and null everywhere else.
 */
data class SdpBundleItemInfoVO(
    val vendorItemId: Long = 0,
    val prefixIcon: ImageVO? = null,
    val icon: ImageVO? = null,
    val title: List<TextAttributeVO>? = null,
    val price: List<TextAttributeVO>? = null,
    val salePrice: List<TextAttributeVO>? = null,
    val style: StyleVO? = null
) : VO, Serializable
