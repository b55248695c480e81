/*
 * Carries a styled title, an optional see-more link, a cancel label and a source section id; every
 * field defaults to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

@SubData(type = "CHECKOUT_FADE_IN_OUT_PURCHASE_AGREEMENT")
data class FadeInOutAgreementVO(
    val title: List<TextAttributeVO>? = null,
    val seeMoreButton: FadeInOutAgreementLinkVO? = null,
    val cancelBtn: String? = null,
    val originalSectionId: String? = null
): Data()
