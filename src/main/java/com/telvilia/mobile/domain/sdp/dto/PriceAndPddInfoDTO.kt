/*
 * Holds selected and unselected PriceAndPddListDTO items; by default it is unselected and
 * clickable, with its radio button shown.
 */
package com.telvilia.mobile.domain.sdp.dto

data class PriceAndPddInfoDTO(
    val selectedItem: PriceAndPddListDTO? = null,
    val unselectedItem: PriceAndPddListDTO? = null,
    val selected: Boolean? = false,
    val goneRadioButton: Boolean = false,
    val clickable: Boolean = true
) : BaseItemDTO()
