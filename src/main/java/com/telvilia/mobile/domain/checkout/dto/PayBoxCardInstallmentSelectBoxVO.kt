/*
 * Serializable select box holding styled title text and click info, both null by default.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class PayBoxCardInstallmentSelectBoxVO(
    val title: List<TextAttributeVO>? = null,
    val clickableInfo: ClickableInfo? = null
) : VO, Serializable
