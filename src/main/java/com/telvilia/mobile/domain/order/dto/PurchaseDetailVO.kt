/*
 * Carries one purchase detail entry as immutable data: TextAttributeVO segments for its texts, an
 * optional icon and styles, an action text with a scheme URI, a logging event and discount badges.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

/**
 * Title, label, text and descriptions are required non-null lists, while descriptionList is a
 * nullable list of segment lists.
 */
data class PurchaseDetailVO(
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
        val logging: EventModel?,
        val appliedDiscounts: List<BadgeVO>?
) : VO
