/*
 * Pairs an optional style with a title made of text attributes. Both default to null, so TagVO()
 * builds an empty tag.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class TagVO constructor(
        val style: StyleVO? = null,
        val title: List<TextAttributeVO>? = null
) : VO
