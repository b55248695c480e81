/*
 * Describes a free-text delivery instruction field: its styled title, input hint text and an
 * optional maximum count.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class DeliveryAdditionalInstruction(
    val title: List<TextAttributeVO>? = null,
    val editTextHint: List<TextAttributeVO>? = null,
    val maxCount: Int? = null
) : VO
