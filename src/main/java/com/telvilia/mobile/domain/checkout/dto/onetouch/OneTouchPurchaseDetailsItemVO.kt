/*
 * Carries the content of one item detail row in one-click purchase checkout: an icon, several text
 * attribute lists with optional styles, an action text with a scheme URI, discount badges, option
 * entries and string-keyed tooltips.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.checkout.dto.Data

/**
 * The four text lists and actionButtonDisable must always be given, while every other property
 * accepts null. schemeUri is the only var, so reassigning it after construction changes the data
 * class's equals and hashCode results.
 */
@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_ITEM_DETAIL")
data class OneTouchPurchaseDetailsItemVO(
    val icon: ImageVO?,
    val personalCBHint: MessageBoxVO?,
    val title: List<TextAttributeVO>,
    val label: List<TextAttributeVO>,
    val labelStyle: StyleVO?,
    val text: List<TextAttributeVO>,
    val textStyle: StyleVO?,
    val descriptions: List<TextAttributeVO>,
    val descriptionList: List<List<TextAttributeVO>>?,
    val actionText: String?,
    val actionButtonDisable: Boolean,
    var schemeUri: String?,
    val appliedDiscounts: List<BadgeVO>?,
    val itemName: List<RichTextItemVO<*>>?,
    val optionList: List<OneTouchPurchaseBetterOfferItemDTO>?,
    val tooltip: Map<String, TooltipVO>?
) : Data()
