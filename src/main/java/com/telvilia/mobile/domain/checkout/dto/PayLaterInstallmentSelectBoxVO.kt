/*
 * Holds styled text pieces and click behavior for a pay-later installment select box; both are
 * optional and mutable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class PayLaterInstallmentSelectBoxVO(
    var text: List<TextAttributeVO>? = null,
    var clickableInfo: ClickableInfo? = null
) : VO, Serializable
