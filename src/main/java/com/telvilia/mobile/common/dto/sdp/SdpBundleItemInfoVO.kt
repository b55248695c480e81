package com.telvilia.mobile.common.dto.sdp

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * 에디셔널, 번들 아이템 정보 DTO
 */
data class SdpBundleItemInfoVO(
    val vendorItemId: Long = 0,
    val prefixIcon: ImageVO? = null,
    val icon: ImageVO? = null,
    val title: List<TextAttributeVO>? = null,
    val price: List<TextAttributeVO>? = null,
    val salePrice: List<TextAttributeVO>? = null,
    val style: StyleVO? = null
): VO, Serializable
