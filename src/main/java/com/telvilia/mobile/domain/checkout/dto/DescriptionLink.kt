/*
 * Groups optional title text attributes, click information and an enable flag. The flag is
 * nullable, so an unset value differs from false.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class DescriptionLink(
        val title: List<TextAttributeVO>? = null,
        val clickableInfo: ClickableInfo? = null,
        val enable: Boolean? = null
) : VO
