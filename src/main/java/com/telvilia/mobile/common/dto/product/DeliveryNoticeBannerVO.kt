/*
 * Banner data with optional side images, a description attribute list and a landing URL, all
 * nullable without defaults.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Implements VO but not Serializable.
 */
data class DeliveryNoticeBannerVO(
        val leftImage: ImageVO?,
        val description: List<TextAttributeVO>?,
        val rightImage: ImageVO?,
        val landingUrl: String?
) : VO
