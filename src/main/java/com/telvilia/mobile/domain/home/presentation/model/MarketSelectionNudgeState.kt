/*
 * A nudge is either absent, a message box or a popup; only the message box defaults
 * showDuplicationInfo to false.
 */
package com.telvilia.mobile.domain.home.presentation.model

sealed interface MarketSelectionNudgeState {
    data object None : MarketSelectionNudgeState
    data class MessageBox(
        val region: String,
        val showDuplicationInfo: Boolean = false,
    ) : MarketSelectionNudgeState
    data class Popup(
        val region: String,
        val showDuplicationInfo: Boolean,
    ) : MarketSelectionNudgeState
}
