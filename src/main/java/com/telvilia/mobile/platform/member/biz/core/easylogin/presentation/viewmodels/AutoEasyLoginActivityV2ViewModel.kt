/*
 * Relays auto easy-login states from the V2 flow to observers of liveEvent, and forwards clicks
 * and impressions of the login-failure notice popup to EasyLoginLogger. Beyond the event stream it
 * keeps no state of its own, and the logging methods pass every nullable argument through
 * unchanged.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class AutoEasyLoginActivityV2ViewModel @Inject constructor(
    private val logger: EasyLoginLogger,
) : AutoDisposeViewModel() {
    /**
     * Kept private and mutable so that only postAutoLoginState can emit, while observers get the
     * read-only LiveEvent view.
     */
    private val _liveEvent: MutableLiveEvent<AutoEasyLoginViewModelV2.State> = MutableLiveEvent()
    val liveEvent: LiveEvent<AutoEasyLoginViewModelV2.State> = _liveEvent

    /**
     * Each call hands the state to setEvent, and MutableLiveEvent decides what observers receive.
     */
    fun postAutoLoginState(autoLoginState: AutoEasyLoginViewModelV2.State) {
        _liveEvent.setEvent(autoLoginState)
    }

    /**
     * The click log takes a result argument on top of the fields it shares with the impression log
     * below.
     */
    fun logLoginFailurePopupClick(
        requestId: String?,
        loginFailureCode: String?,
        loginFailureMessage: String?,
        countryCode: String?,
        androidId: String?,
        result: String?,
    ) = logger.logAutoAttemptLoginFailureNoticePopupClick(
        requestId = requestId,
        loginFailureCode = loginFailureCode,
        loginFailureMessage = loginFailureMessage,
        countryCode = countryCode,
        androidId = androidId,
        result = result,
    )

    fun logLoginFailurePopupImpression(
        requestId: String?,
        loginFailureCode: String?,
        loginFailureMessage: String?,
        countryCode: String?,
        androidId: String?,
    ) = logger.logAutoAttemptLoginFailureNoticePopupImpression(
        requestId = requestId,
        loginFailureCode = loginFailureCode,
        loginFailureMessage = loginFailureMessage,
        countryCode = countryCode,
        androidId = androidId,
    )
}
