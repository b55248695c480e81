package com.telvilia.mobile.domain.sdp.presentation.view.util

/**
 * Holds string constants only. Each value is the style name itself.
 */
class ColorStyle {
    companion object {
        const val FRESH_PREMIUM_BLACK : String = "BLACK"
        const val FRESH_PREMIUM_GREEN : String = "GREEN"
        const val FRESH_PREMIUM_GREEN_3F8A71 : String = "GREEN_3F8A71"
    }
}
