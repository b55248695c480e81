/*
 * Holds nullable tooltip message text and a direction string, the only non-null field.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutRDSToolTips (val message: List<TextAttributeVO>?, val direction: String) : VO
