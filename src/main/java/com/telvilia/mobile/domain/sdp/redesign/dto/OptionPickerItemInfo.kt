/*
 * Holds an option picker's title text, help icon, help link and item list; every field is nullable
 * and defaults to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class OptionPickerItemInfo(
    val title: List<TextAttributeVO>? = null,
    val helpIcon: ImageButtonInfo? = null,
    val helpLink: TextButtonInfo? = null,
    val items: List<OptionPickerItem>? = null) : DTO {
}
