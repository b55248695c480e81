/*
 * Describes the wardrobe home-fitting block shown at checkout, with a nested account box type.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * No field has a default, so all nine must be passed; only homeFittingTooltip is non-null.
 */
data class CheckoutWardrobeDTO(
    val homeFittingMsgBox: CheckoutMessageBox?,
    val title: List<TextAttributeVO>?,
    val agreementUrlInfo: CheckoutInfoIcon?, // 옷장 나의 집 피팅 서비스 약관 URL
    val desc: List<TextAttributeVO>?,
    val accountBox: AccountBox?,
    val homeFittingTooltip: CheckoutRDSToolTips,
    val nonMemberTip: List<TextAttributeVO>?,
    val payboxDescription: CheckoutTextVO?,
    val payBoxLearnMore: CheckoutTextVO?,
) : VO {
    /**
     * Background color stays a raw string and is not parsed here.
     */
    data class AccountBox(
        val title: List<TextAttributeVO>?,
        val account: List<TextAttributeVO>?,
        val backgroundColor: String?,
    ) : VO
}
