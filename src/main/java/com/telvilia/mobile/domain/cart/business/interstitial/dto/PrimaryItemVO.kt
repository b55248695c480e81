/*
 * Holds a primary item's title segments, left icon and badge tag. All three are nullable but have
 * no defaults, so each must be passed.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class PrimaryItemVO(
        val title: List<TextAttributeVO>?,
        val leftIcon: ImageVO?,
        val tag: BadgeVO?
): VO
