/*
 * Describes a title with a background colour string, styled text, alternative selectedText and an
 * optional click target; every field is nullable and mutable.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class PaymentTitleVO(
        var backgroundColor: String? = null,
        var text: List<TextAttributeVO>? = null,
        var clickableInfo: ClickableInfo? = null,
        var selectedText: List<TextAttributeVO>? = null
) : VO, Serializable
