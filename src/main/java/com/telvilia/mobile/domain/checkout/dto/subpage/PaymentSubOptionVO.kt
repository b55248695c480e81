/*
 * Innermost entry of a PaymentOptionVO, holding only a nullable styled title.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class PaymentSubOptionVO(
        var title: List<TextAttributeVO>? = null
) : VO, Serializable
