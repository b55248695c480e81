/*
 * Exposes one-shot events that connect the service selection activity with its view model. Each
 * method posts one State on its own MutableLiveEvent, and every stream is exposed only as a
 * read-only LiveEvent. The activity observes showConsent, closeConsent, requestMarketSwitch and
 * requestRestart. It answers the two request events by calling triggerMarketSwitch or
 * triggerRestart, which post on marketSwitch and restart; the activity itself does not observe
 * these two streams.
 */
package com.telvilia.mobile.domain.mycoupang.ui.viewmodels

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ServiceSelectionActivityViewModel @Inject constructor() : AutoDisposeViewModel() {
    private val mutableShowConsent = MutableLiveEvent<State>()
    val showConsent: LiveEvent<State> = mutableShowConsent

    private val mutableMarketSwitch = MutableLiveEvent<State>()
    val marketSwitch: LiveEvent<State> = mutableMarketSwitch

    private val mutableRestart = MutableLiveEvent<State>()
    val restart: LiveEvent<State> = mutableRestart

    private val mutableRequestMarketSwitch = MutableLiveEvent<State>()
    val requestMarketSwitch: LiveEvent<State> = mutableRequestMarketSwitch

    private val mutableRequestRestart = MutableLiveEvent<State>()
    val requestRestart: LiveEvent<State> = mutableRequestRestart

    private val mutableCloseConsent = MutableLiveEvent<State>()
    val closeConsent: LiveEvent<State> = mutableCloseConsent

    fun dismissConsent() {
        mutableCloseConsent.setEvent(State.CLOSE_CONSENT)
    }

    fun triggerMarketSwitch() {
        mutableMarketSwitch.setEvent(State.MARKET_SWITCH)
    }

    fun requestMarketSwitchEvent() {
        mutableRequestMarketSwitch.setEvent(State.REQUEST_MARKET_SWITCH)
    }

    fun requestRestartEvent() {
        mutableRequestRestart.setEvent(State.REQUEST_RESTART)
    }

    fun triggerRestart() {
        mutableRestart.setEvent(State.RESTART)
    }

    /**
     * Packs the dialog arguments into one SHOW_CONSENT state. The activity passes them unchanged
     * to AccountConsentFragment.createInstance.
     */
    fun showAccountConsent(url: String, targetMarket: String, targetLanguage: String, displayMarket: String, displayLanguage: String, height: Int?) {
        mutableShowConsent.setEvent(State.SHOW_CONSENT(url, targetMarket, targetLanguage, displayMarket, displayLanguage, height))
    }
}
