/*
 * Chooses the radio button drawable: black for the value BLACK, blue for anything else, including
 * null.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist

import com.telvilia.mobile.domain.sdp.R

internal object RadioButtonResource {
    fun getRadioButtonResource(displayRadioColor: String?) =
        if (displayRadioColor == "BLACK") R.drawable.ic_sdp_radio_button_black else R.drawable.ic_sdp_radio_button_blue
}
