/*
 * Holds the display data for a one-click checkout cash row: an icon, nullable rich-text lists, two
 * buttons and a toggle flag. It is a Data subtype whose SubData annotation tags it with a type
 * string.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.checkout.dto.Data

/**
 * Every field defaults to null except usageType, which becomes TOGGLE whenever a caller omits it.
 */
@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_ITEM_COUPANG_CASH")
data class OneTouchPurchaseCoupangCashItemVO(
    val icon: ImageVO? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val description: List<RichTextItemVO<*>>? = null,
    val useAllButton: ButtonVO? = null,
    val inputCash: List<RichTextItemVO<*>>? = null,
    val remainCash: List<RichTextItemVO<*>>? = null,
    val prefix: List<RichTextItemVO<*>>? = null,
    val suffix: List<RichTextItemVO<*>>? = null,
    val endButton: ButtonVO? = null,
    val toggleSelected: Boolean? = null,
    val usageType: CoupangCashType = CoupangCashType.TOGGLE
) : Data()
