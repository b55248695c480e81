/*
 * Carries a checkbox nudge row for checkout pay info: background colour, title and value text
 * runs, and the nudge checkbox.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CheckBoxNudgeVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_PAYINFO_NUDGE_CHECKBOX")
data class PayInfoNudgeCheckBoxVO(
        val backgroundColor: String?,
        val titleName: List<TextAttributeVO>?,
        val value: List<TextAttributeVO>?,
        val checkBoxNudge: CheckBoxNudgeVO?
) : CheckoutSubData(), VO {
    /**
     * This getter returns true for every instance, overriding the inherited flag whatever the
     * field values are.
     */
    override val isRefreshTarget: Boolean
        get() = true
}
