/*
 * Holds styled text, a background colour string, a corner radius and an info button, all nullable.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutMessageBox (val text : List<TextAttributeVO>?, val backgroundColor : String?, val borderRadius: Int?,
                               val infoBtn: CheckoutInfoIcon?): VO
