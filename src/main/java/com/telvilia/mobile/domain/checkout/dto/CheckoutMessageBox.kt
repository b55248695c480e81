/*
 * Holds a checkout message box's styled text, background color, corner radius and info button;
 * every field is nullable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutMessageBox(
        val text: List<TextAttributeVO>?,
        val backgroundColor: String?,
        val borderRadius: Int?,
        val infoBtn: CheckoutInfoIcon?) : VO
