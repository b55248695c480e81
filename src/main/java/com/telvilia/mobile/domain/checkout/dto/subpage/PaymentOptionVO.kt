/*
 * One top-level payment choice: a styled title, nested PaymentSubOptionVO entries and a
 * subOptionEnabled flag that stays false unless set.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class PaymentOptionVO(
        var title: List<TextAttributeVO>? = null,
        var subOptions: List<PaymentSubOptionVO>? = null,
        var subOptionEnabled: Boolean = false
) : VO, Serializable
