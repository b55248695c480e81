/*
 * Holds styled text, a right-side ImageVO and a WowCcidDiscountButton, all nullable, and extends
 * Data rather than CheckoutSubData.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutMsgBox(val text: List<TextAttributeVO>?, val rightIcon: ImageVO?,
                          val wowCcidDiscountButton: WowCcidDiscountButton?) : Data(), VO
