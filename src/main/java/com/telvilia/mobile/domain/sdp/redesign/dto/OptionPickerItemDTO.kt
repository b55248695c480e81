/*
 * Holds two nullable lists: picker option entries and single-option entries.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

data class OptionPickerItemDTO(
    val optionList: List<OptionPickerItemInfo>? = null,
    val singleOptionList: List<SingleOptionItemInfo>? = null
) : BaseItemDTO()
