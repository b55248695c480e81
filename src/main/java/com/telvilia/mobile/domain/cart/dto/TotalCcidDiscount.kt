/*
 * Mutable data holder: every property, including those of the two nested types, is a nullable var
 * with no default, so a caller must pass each argument, even if only as null.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class TotalCcidDiscount(
    var totalCcidDiscountText: List<TextAttributeVO>?,
    var wowCcidDiscountText: WowCcidDiscountText?,
    var wowCcidDiscountLinkButton: WowCcidDiscountLinkButton?,
    var schemeUrl: String?,
    var logging: LoggingVO?
) : VO {
    /**
     * Has the same fields as WowCcidDiscountLinkButton, but data-class equality never treats the
     * two types as equal.
     */
    data class WowCcidDiscountText(
        var text: List<TextAttributeVO>?,
        var rightIcon: ImageVO?
    ) : VO

    data class WowCcidDiscountLinkButton(
        var text: List<TextAttributeVO>?,
        var rightIcon: ImageVO?
    ) : VO
}
