/*
 * Describes one option group: its title text, more and help links, logging data and the
 * OptionPickerItem values it lists.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * columnNumber is the only non-nullable field and defaults to 0, so a missing value looks the same
 * as an explicit 0. The items list reference is fixed, but each item's selected flag can still
 * change.
 */
data class OptionPickerItemInfo(
        val title: List<TextAttributeVO>? = null,
        val moreText: TextButtonVO? = null,
        val helpIcon: ImageButtonInfo? = null,
        val helpLink: TextButtonInfo? = null,
        val items:  List<OptionPickerItem>? = null,
        val autoChanged: Boolean? = null,
        val logging: LoggingVO? = null,
        val columnNumber: Int = 0,
        val optionType: String? = null,
        val optionItemType: String? = null
): DTO {
}
