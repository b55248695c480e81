/*
 * Agreement data with styled title text, a SimplifiedAgreementLinkVO confirm link and an
 * originalSectionId string, all nullable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

@SubData(type = "CHECKOUT_PURCHASE_BUTTON_FLOAT_AGREEMENT")
data class SimplifiedAgreementVO(
        val title: List<TextAttributeVO>?,
        val confirmBtn: SimplifiedAgreementLinkVO?,
        val originalSectionId: String?
): Data()
