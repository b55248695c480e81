/*
 * Two string constants that mark the opt-in option on or off.
 */
package com.telvilia.mobile.commonui.share

class ShareOptionType{
    companion object {
        const val OPT_IN_OPTION_ON = "OPT-IN-OPTION-ON"
        const val OPT_IN_OPTION_OFF = "OPT-IN-OPTION-OFF"
    }
}
