/*
 * Sealed steps of a consent and market-switch flow, so any `when` over State must handle all six
 * cases.
 */
package com.telvilia.mobile.domain.mycoupang.ui.viewmodels

sealed interface State {
    /**
     * Carries what a consent page shows; height may be null.
     */
    data class SHOW_CONSENT(
        val url: String,
        val targetMarket: String,
        val targetLanguage: String,
        val displayMarket: String,
        val displayLanguage: String,
        val height: Int?
    ) : State

    object CLOSE_CONSENT : State
    object REQUEST_MARKET_SWITCH : State
    object MARKET_SWITCH : State
    object REQUEST_RESTART : State
    object RESTART : State
}
