/*
 * Groups an optional image, a title built from text attributes and a tag. Every field defaults to
 * null, so an empty StampVO() is valid.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class StampVO constructor(
        val image: ImageVO? = null,
        val title: List<TextAttributeVO>? = null,
        val tag: TagVO? = null
) : VO
