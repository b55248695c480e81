/*
 * Carries styled title, description and checkbox message texts, plus nullable selected and
 * disabled flags, for a gift option.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.annotation.common.SubData

/**
 * Not a data class, so instances compare by reference.
 */
@SubData(type = "CHECKOUT_GIFT_CASHOUT")
class EGiftLuxury(
    val description: RdsTextViewVO? = null,
    val title: RdsTextViewVO? = null,
    val checkboxPostMessage: RdsTextViewVO? = null,
    val isSelected: Boolean? = null,
    val isDisable: Boolean? = null
) : Data()
