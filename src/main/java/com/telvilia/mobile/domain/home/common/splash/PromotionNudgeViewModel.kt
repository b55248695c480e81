/*
 * Fetches a promotion nudge through the use case and turns the result into a one-off event for the
 * screen. Each requestPromotionNudge call subscribes to the use case's result. A MoveToScheme
 * response is posted to liveEvent, and a Not response is dropped. Every other response is reported
 * to Crashlytics as unsupported.
 */
package com.telvilia.mobile.domain.home.common.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import autodispose2.autoDispose

import com.telvilia.mobile.common.dto.product.NudgingMetaVO
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestPromotionNudgeUseCase
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent

import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PromotionNudgeViewModel(
    private val requestPromotionNudgeUseCase: RequestPromotionNudgeUseCase,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : AutoDisposeViewModel() {

    /**
     * The write side stays private so only this view model posts events, and observers get the
     * read-only liveEvent view.
     */
    private val _liveEvent = MutableLiveEvent<SplashNudgeResponse.MoveToScheme>()

    val liveEvent: LiveEvent<SplashNudgeResponse.MoveToScheme>
        get() = _liveEvent

    /**
     * The message is built from the runtime class name plus an optional suffix, so an EasyLogin
     * response with no message gives "PromotionNudgeViewModel does not support EasyLogin. ".
     */
    private fun logUnsupportedResponse(response: SplashNudgeResponse, message: String = "") {
        val prefix = "PromotionNudgeViewModel does not support ${response::class.simpleName}. "
        crashlyticsWrapper.logException(NotImplementedError(prefix + message))
    }

    // Deal list nudges are not shown by this view model; report them with their nudge id.
    private fun logNudgeId(response: SplashNudgeResponse) {
        // The cast requires a DealListVOOwner and throws otherwise. A null nudgingMeta still logs,
        // ending in "ID was null.".
        val nudgingMeta: NudgingMetaVO? = (response as SplashNudgeResponse.DealListVOOwner).dealListVO.nudgingMeta
        logUnsupportedResponse(response, "Promotion Nudge ID was ${nudgingMeta?.id}.")
    }

    fun requestPromotionNudge(
        appSchemeHostName: String
    ) {
        // The subscription is bound to scopeProvider() through AutoDispose. appSchemeHostName is
        // not sent with the request and only appears in the logged text below.
        requestPromotionNudgeUseCase.invoke(RequestPromotionNudgeUseCase.Param(RequestPromotionNudgeUseCase.OnUsed.DENY, null))
            .autoDispose(scopeProvider())
            .subscribe(
                /* onSuccess = */
                { response ->
                    when (response) {
                        is SplashNudgeResponse.Not -> Unit
                        is SplashNudgeResponse.MoveToScheme -> {
                            UnusedChecking.logCheckingUnused(
                                "ECFS-56348",
                                "PromotionNudgeViewModel/requestPromotionNudge/appSchemeHostName=$appSchemeHostName"
                            )
                            _liveEvent.postEvent(response)
                        }
                        is SplashNudgeResponse.DealListVOOwner -> logNudgeId(response)
                        else -> logUnsupportedResponse(response)
                    }
                },
                /* onError = */
                { }
            )
    }

    class Factory(
        private val requestPromotionNudgeUseCase: RequestPromotionNudgeUseCase,
        private val crashlyticsWrapper: CrashlyticsWrapper
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, and a PromotionNudgeViewModel is always returned with an
         * unchecked cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PromotionNudgeViewModel(requestPromotionNudgeUseCase, crashlyticsWrapper) as T
    }
}
