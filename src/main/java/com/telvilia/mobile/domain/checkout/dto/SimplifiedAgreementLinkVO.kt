/*
 * Title text plus a required enable flag, which SimplifiedAgreementVO uses as its confirm button.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class SimplifiedAgreementLinkVO(
        val title: List<TextAttributeVO>?,
        val enable: Boolean
): Data()
