/*
 * Bundles the checkout wardrobe display content: home fitting message box and tooltip, title,
 * agreement info icon, description, account box, non-member tip and pay box texts. Every field
 * except homeFittingTooltip is nullable, so construction must always supply that tooltip.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutWardrobeDTO(
    val homeFittingMsgBox: CheckoutMessageBox?,
    val title: List<TextAttributeVO>?,
    val agreementUrlInfo: CheckoutInfoIcon?,
    val desc: List<TextAttributeVO>?,
    val accountBox: AccountBox?,
    val homeFittingTooltip: CheckoutRDSToolTips,
    val nonMemberTip: List<TextAttributeVO>?,
    val payboxDescription: CheckoutTextVO?,
    val payBoxLearnMore: CheckoutTextVO?
) : VO {
    /**
     * Nested account box with title and account text attributes plus a background color string,
     * all nullable.
     */
    data class AccountBox(
        val title: List<TextAttributeVO>?,
        val account: List<TextAttributeVO>?,
        val backgroundColor: String?
    ) : VO
}
