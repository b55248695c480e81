/*
 * Data subtype for one details row: icon, title, label and text (each with its own style),
 * descriptions, an action text with a scheme URI, and applied discount badges.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.order.dto.Data

/**
 * The title, label, text and descriptions lists are non-nullable, while descriptionList is
 * nullable and holds one segment list per entry.
 */
data class OneTouchPurchaseDetailsItemVO(
        val icon: ImageVO?,
        val title: List<TextAttributeVO>,
        val label: List<TextAttributeVO>,
        val labelStyle: StyleVO?,
        val text: List<TextAttributeVO>,
        val textStyle: StyleVO?,
        val descriptions: List<TextAttributeVO>,
        val descriptionList: List<List<TextAttributeVO>>?,
        val actionText: String?,
        val schemeUri: String?,
        val appliedDiscounts: List<BadgeVO>?
): Data()
