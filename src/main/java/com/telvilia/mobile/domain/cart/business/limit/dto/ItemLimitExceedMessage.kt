/*
 * Pairs an optional icon with optional styled text for an item-limit-exceeded message; both
 * default to null.
 */
package com.telvilia.mobile.domain.cart.business.limit.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class ItemLimitExceedMessage(
        val icon: ImageVO? = null,
        val message: TextAttributeVO? = null
) : VO
