package com.telvilia.mobile.domain.cart.business.limit.model

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Immutable value object pairing an optional icon with a single styled message, not a list.
 */
data class ItemLimitExceedMessage(
        val icon: ImageVO? = null,
        val message: TextAttributeVO? = null
) : VO
