/*
 * Backs a web view's bottom button screen by turning URL and parameter requests into Rx use case
 * calls and publishing results on three LiveData streams: landing state, bottom button updates,
 * and one-shot events such as snackbars, reloads and navigation. Each subscription is bound to the
 * scope provider, and the latest handle is also kept in disposable for onCleared. Loyalty web
 * events arrive either directly through onLoyaltyEvent or are read from the web event store under
 * the id made by subscribeLoyaltyEvents. For that reason subscribeLoyaltyEvents must run before
 * reloadOnLoyaltyEvent can find anything.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.autoDisposable

import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.event.webevent.IWebEventStore
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.sdp.domain.BottomButtonWebViewUseCase
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.usecase.AddToCartAndOpenPacUseCase
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WebViewBottomButtonEvent
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WebViewBottomButtonLandingViewState
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WebViewBottomButtonUpdateViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

@HiltViewModel
class WebViewBottomButtonViewModel @Inject constructor(
    private val bottomButtonWebViewUseCase: BottomButtonWebViewUseCase,
    private val addToCartUseCase: AddToCartAndOpenPacUseCase,
    private val getCartInterstitialUseCase: GetCartInterstitialUseCase,
    private val linkParser: LinkParser,
    private val webEventStore: IWebEventStore
) : AutoDisposeViewModel() {

    /**
     * Null until subscribeLoyaltyEvents runs, and while it is null both reloadOnLoyaltyEvent and
     * unsubscribeLoyaltyEvents do nothing.
     */
    private var webEventId: IWebEventId? = null
    /**
     * Holds only the most recently started subscription, because each load or cart call overwrites
     * it.
     */
    private var disposable: Disposable? = null

    private val landingLiveData: MutableLiveData<WebViewBottomButtonLandingViewState> = MutableLiveData()
    val landing: LiveData<WebViewBottomButtonLandingViewState> get() = landingLiveData

    /**
     * Shared by all methods for one-off outcomes: error and cart snackbars, Reload, OpenPac and
     * GoToInterstitial.
     */
    private val eventLiveData: MutableLiveData<Event<WebViewBottomButtonEvent>> = MutableLiveData()
    val eventLiveDataState: LiveData<Event<WebViewBottomButtonEvent>> get() = eventLiveData

    private val updateLiveData: MutableLiveData<WebViewBottomButtonUpdateViewState> = MutableLiveData()
    val updateLiveDataState: LiveData<WebViewBottomButtonUpdateViewState> get() = updateLiveData

    private fun disposeSubscription() {
        disposeQuietly(disposable)
    }

    /**
     * A null or empty URL emits nothing. Otherwise only the bottomButton part of the result is
     * published, and any error becomes the generic error snackbar.
     */
    fun loadBottomButton(url: String?) {
        if (!url.isNullOrEmpty()) {
            disposable = bottomButtonWebViewUseCase.invoke(url)
                .autoDisposable(this.scopeProvider)
                .subscribe({
                    updateLiveData.value = WebViewBottomButtonUpdateViewState(
                        bottomButton = it.bottomButton
                    )
                }, {
                    eventLiveData.value = Event(WebViewBottomButtonEvent.ShowErrorSnackBar)
                })
        }
    }

    /**
     * Uses the same use case and error path as loadBottomButton, but it stores the whole result in
     * the landing stream instead.
     */
    fun loadLanding(url: String?) {
        if (!url.isNullOrEmpty()) {
            disposable = bottomButtonWebViewUseCase.invoke(url)
                .autoDisposable(this.scopeProvider)
                .subscribe({
                    landingLiveData.value = WebViewBottomButtonLandingViewState(
                        bottomButton = it
                    )
                }, {
                    eventLiveData.value = Event(WebViewBottomButtonEvent.ShowErrorSnackBar)
                })
        }
    }

    /**
     * Passes url and params to the use case unchecked. Each response kind maps to its own event,
     * and a stream error is shown the same way as a Fail response.
     */
    fun addToCartAndOpenPac(url: String?, params: Map<String, Any?>?) {
        disposable = addToCartUseCase.invoke(AddToCartAndOpenPacUseCase.Params(url, params))
            .autoDisposable(this.scopeProvider)
            .subscribe({
                when (it) {
                    is AddToCartAndOpenPacUseCase.Response.Fail -> {
                        eventLiveData.value = Event(WebViewBottomButtonEvent.ShowAddToCartFailSnackBar)
                    }
                    is AddToCartAndOpenPacUseCase.Response.ATCSuccess -> {
                        eventLiveData.value = Event(WebViewBottomButtonEvent.ShowAddToCartSuccessSnackBar)
                    }
                    is AddToCartAndOpenPacUseCase.Response.OpenPac -> {
                        eventLiveData.value = Event(WebViewBottomButtonEvent.OpenPac(
                            url = it.url,
                            param = it.params
                        ))
                    }
                }
            }, {
                eventLiveData.value = Event(WebViewBottomButtonEvent.ShowAddToCartFailSnackBar)
            })
    }

    /**
     * Emits at most one Reload, returning on the first stored event whose name matches one of the
     * four names subscribed in subscribeLoyaltyEvents.
     */
    fun reloadOnLoyaltyEvent() {
        webEventId?.let {
            webEventStore.getWebEventList(it).forEach { event ->
                if (event.eventName == LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS.value
                    || event.eventName == LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.value
                    || event.eventName == LoyaltyWebEventType.LOYALTY_REFRESH.value
                    || event.eventName == LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.value
                ) {
                    eventLiveData.value = Event(WebViewBottomButtonEvent.Reload)
                    return
                }
            }
        }
    }

    /**
     * Compared with the stored-event check, this set adds student verification refresh and UI
     * reset but leaves out close without sign up.
     */
    fun onLoyaltyEvent(eventType: LoyaltyWebEventType) {
        when (eventType) {
            LoyaltyWebEventType.LOYALTY_REFRESH,
            LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL,
            LoyaltyWebEventType.LOYALTY_REFRESH_BY_STUDENT_VERIFICATION,
            LoyaltyWebEventType.LOYALTY_RESET_UI,
            LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS -> {
                eventLiveData.value = Event(WebViewBottomButtonEvent.Reload)
            }
            else -> {

            }
        }
    }

    override fun onCleared() {
        unsubscribeLoyaltyEvents()
        disposeSubscription()
        super.onCleared()
    }

    @Suppress("UNCHECKED_CAST")
    fun goToInterstitial(url: String?, params: Map<String, Any?>?) {
        // Nothing happens unless both url and params are non-empty. A checkoutUrl that is not a
        // String becomes null before the link parser reads its url value.
        if (!url.isNullOrEmpty() && !params.isNullOrEmpty()) {
            val payload = params["payload"]
            val checkoutUrl = params["checkoutUrl"] as? String
            val redirectUrl = linkParser.getValueFromScheme(checkoutUrl, "url")
            val checkoutBody = params["checkoutBody"] as? MutableMap<String, Any>

            disposable = getCartInterstitialUseCase.invoke(url, payload, redirectUrl)
                .autoDisposable(this.scopeProvider)
                .subscribe({
                    // The interstitial result travels with the checkoutUrl and checkoutBody taken
                    // from params.
                    eventLiveData.value = Event(WebViewBottomButtonEvent.GoToInterstitial(it, EventInfo(
                        checkoutUrl, checkoutBody
                    )))
                }, {
                    eventLiveData.value = Event(WebViewBottomButtonEvent.ShowErrorSnackBar)
                })
        }
    }

    /**
     * Makes a fresh id on every call. A second call overwrites webEventId, so
     * unsubscribeLoyaltyEvents then reaches only the newest id.
     */
    fun subscribeLoyaltyEvents() {
        webEventId = webEventStore.newId().also {
            webEventStore.subscribeWebEvents(
                it,
                LoyaltyWebEventType.LOYALTY_REFRESH.value,
                LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.value,
                LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS.value,
                LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.value,
            )
        }
    }

    /**
     * webEventId stays set afterwards, so reloadOnLoyaltyEvent still reads from that id.
     */
    fun unsubscribeLoyaltyEvents() {
        webEventId?.let {
            webEventStore.unsubscribeAllWebEvents(it)
        }
    }

}
