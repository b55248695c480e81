/*
 * Carries an option list plus nullable divider and scroll flags for one list item.
 */
package com.telvilia.mobile.domain.sdp.dto

data class InstantOptionPickerItemDTO(
    val showTopDivider: Boolean? = null,
    val showBottomDivider: Boolean? = null,
    val optionList: List<OptionPickerItemInfo>? = null,
    val scrollToPosition: Boolean? = null
):BaseItemDTO()
