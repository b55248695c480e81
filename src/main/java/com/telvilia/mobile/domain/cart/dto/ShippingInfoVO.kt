/*
 * Wraps an optional rich-text delivery message with no default, so callers must pass it, even as
 * null.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class ShippingInfoVO(
    val deliveryMessage: List<RichTextItemVO<*>>?
) : VO
