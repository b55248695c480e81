/*
 * Describes one stamp: an optional image, title text attributes and a tag, all defaulting to null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class StampVO(
    val image: ImageVO? = null,
    val title: List<TextAttributeVO>? = null,
    val tag: TagVO? = null
) : VO
