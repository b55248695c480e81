/*
 * Wraps two optional option lists on top of the fields inherited from BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto

data class OptionPickerItemDTO (
    val optionList: List<OptionPickerItemInfo>? = null,
    val singleOptionList: List<SingleOptionItemInfo>? = null
): BaseItemDTO() {

}
