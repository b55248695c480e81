/*
 * Holds a styled text title and an enabled flag, which defaults to disabled with no title.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

data class FadeInOutAgreementLinkVO(
    val title: List<TextAttributeVO>? = null,
    val enable: Boolean = false
) : Data()
