/*
 * Drives the checkout payment web screen: it resolves a title, decides whether to show a URL
 * directly or first post a checkout request, and publishes the outcomes through LiveData for the
 * view. start registers for loyalty web events, loads the title and picks the content path.
 * updatePurchaseIntent replaces the intent and repeats the title and content steps, using a
 * different rule to choose the request path. A successful checkout request yields either a login
 * requirement or a URL with a lead time appended. dispatchLoyaltyEvent turns stored loyalty web
 * events into one emitted event, and clearEventStoreId drops the subscription.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.event.webevent.IWebEventStore
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.common.module.CartHandler
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.domain.di.CheckoutPaymentUseCaseProvider
import com.telvilia.mobile.domain.checkout.domain.usecase.payment.RequestCheckoutResponse
import com.telvilia.mobile.domain.checkout.domain.usecase.payment.RequestCheckoutUseCaseParam
import com.telvilia.mobile.domain.checkout.dto.payment.LoginNeedDTO
import com.telvilia.mobile.domain.checkout.dto.payment.PaymentApiLogError
import com.telvilia.mobile.domain.checkout.dto.purchase.CheckoutDTO
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseIntentDTO
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.network.core.error.HttpNetworkError

import java.util.AbstractMap.SimpleEntry
import java.util.ArrayList

class CheckoutPaymentViewModel(
    private val resourceWrapper: ResourceWrapper,
    private val cartHandler: CartHandler,
    private val checkoutPaymentUseCaseProvider: CheckoutPaymentUseCaseProvider,
    private var purchaseIntentDTO: PurchaseIntentDTO,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val linkParser: LinkParser,
    private val webEventStore: IWebEventStore
) : AutoDisposeViewModel() {
    /**
     * Set by start through getEventStoreId. It is null before start, after clearEventStoreId, or
     * when the store returns no id; in those cases dispatchLoyaltyEvent does nothing.
     */
    private var eventId: IWebEventId? = null
    private val titleData = MutableLiveData<String>()
    val title: LiveData<String> = titleData
    private val webUrlData = MutableLiveData<String>()
    val webUrl: LiveData<String> = webUrlData
    private val loginNeedData = MutableLiveData<LoginNeedDTO>()
    val loginNeed: LiveData<LoginNeedDTO> = loginNeedData

    private val voidEventData = MutableLiveData<VoidEvent>()
    val voidEvent: LiveData<VoidEvent> = voidEventData

    private val logErrorData = MutableLiveData<PaymentApiLogError>()
    val logError: LiveData<PaymentApiLogError> = logErrorData

    private val loyaltyEventData = MutableLiveData<LoyaltyWebEventType>()
    val loyaltyEvent: LiveData<LoyaltyWebEventType> = loyaltyEventData

    private val errorMessageData = MutableLiveData<String>()
    private val errorMessage: LiveData<String> = errorMessageData

    /**
     * Subscribes a fresh id to the same three loyalty event names that dispatchLoyaltyEvent
     * recognizes.
     */
    private fun getEventStoreId() {
        eventId = webEventStore.newId()
        if (eventId != null) {
            webEventStore.subscribeWebEvents(
                eventId!!,
                LoyaltyWebEventType.LOYALTY_REFRESH.value,
                LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.value,
                LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.value
            )
        }
    }

    fun clearEventStoreId() {
        eventId?.let { webEventStore.unsubscribeAllWebEvents(it) }
        eventId = null
    }

    /**
     * Reads the events stored for the current id. Nothing is emitted when there is no id, the list
     * is empty, or no event name matches, and then loyaltyEvent keeps its previous value.
     */
    fun dispatchLoyaltyEvent() {
        if (eventId != null) {
            val webEvents: List<WebEvent> = webEventStore.getWebEventList(eventId!!)
            if (webEvents.isNotEmpty()) {
                // The first matching loyalty event wins
                for (event in webEvents) {
                    // Both refresh names map to LOYALTY_REFRESH, so observers cannot tell an
                    // optional refresh from a plain one.
                    if (LoyaltyWebEventType.LOYALTY_REFRESH.value == event.eventName ||
                        LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.value == event.eventName
                    ) {
                        loyaltyEventData.value = LoyaltyWebEventType.LOYALTY_REFRESH
                        return
                    } else if (LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.value == event.eventName) {
                        loyaltyEventData.value = LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP
                        return
                    }
                }
            }
        }
    }

    /**
     * Entry point for the first intent. Here the content path is chosen by isFromNativeCart,
     * whereas updatePurchaseIntent chooses by postParams.
     */
    fun start() {
        getEventStoreId()
        loadTitle()
        loadPurchaseContent()
    }

    fun updatePurchaseIntent(purchaseIntentDTO: PurchaseIntentDTO) {
        this.purchaseIntentDTO = purchaseIntentDTO
        loadTitle()

        // The request path here depends on postParams being present rather than on
        // isFromNativeCart. In both methods isWebUrl forces the direct URL.
        if (purchaseIntentDTO.postParams != null && !purchaseIntentDTO.isWebUrl) {
            requestCheckout()
        } else {
            postWebUrl(purchaseIntentDTO.webUrl)
        }
    }

    private fun loadTitle() {
        // The subscription is bound to the ViewModel scope through AutoDispose. A null title is
        // published as an empty string.
        checkoutPaymentUseCaseProvider.getCheckoutPaymentInitFromIntentUseCase().invoke(purchaseIntentDTO)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { title ->
                    titleData.value = title ?: ""
                },
                // Title load failures are ignored
                {}
            )
    }

    private fun loadPurchaseContent() {
        if (purchaseIntentDTO.isFromNativeCart && !purchaseIntentDTO.isWebUrl) {
            requestCheckout()
        } else {
            postWebUrl(purchaseIntentDTO.webUrl)
        }
    }

    /**
     * Posts the intent's postParamsExtra as a single option[] form field to the intent's webUrl,
     * stamped with the current time. Success goes on to handleCheckoutRequestUrl. A null-response
     * result is only logged through crashlyticsWrapper, and the view receives nothing.
     */
    private fun requestCheckout() {
        val checkoutUrl = purchaseIntentDTO.webUrl
        val postParamsExtra = purchaseIntentDTO.postParamsExtra
        val postParams: MutableList<SimpleEntry<String, String>> = ArrayList()
        postParams.add(SimpleEntry("option[]", postParamsExtra))
        checkoutPaymentUseCaseProvider.getCheckoutPaymentRequestCheckoutUseCase()
            .invoke(RequestCheckoutUseCaseParam(checkoutUrl!!, postParams, System.currentTimeMillis()))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { response ->
                    if (response is RequestCheckoutResponse.RequestCheckoutSuccess) {
                        handleCheckoutRequestUrl(response.checkoutDTO, response.leadTime)
                    } else if (response is RequestCheckoutResponse.RequestCheckoutResponseNull) {
                        crashlyticsWrapper.logException(Exception("checkout payment request checkout response is null"))
                    }
                },
                { throwable ->
                    if (throwable is HttpNetworkError) {
                        // HTTP failures reach the view twice: voidEvent fires a bare signal, then
                        // logError carries the URL, status code and message. For example, status
                        // 500 with message "Server Error" gives PaymentApiLogError(url, 500,
                        // "Server Error"). Other errors are only logged.
                        val entry: SimpleEntry<Long, CharSequence> = toErrorEntry(throwable)
                        voidEventData.value = VoidEvent()
                        logErrorData.value =
                            PaymentApiLogError(checkoutUrl!!, entry.key, entry.value as String)
                    } else {
                        crashlyticsWrapper.logException(throwable)
                    }
                }
            )
    }

    /**
     * Does nothing when requestUrl is null or empty. A URL containing /login.pang emits a
     * LoginNeedDTO with its encoded rtnUrl value and the screen title, falling back to a string
     * resource when atTitle is empty. Any other URL gets the lead time appended; for example,
     * leadTime 120 turns pay?id=1 into pay?id=1&leadTime=120.
     */
    private fun handleCheckoutRequestUrl(checkoutDTO: CheckoutDTO, leadTime: String) {
        if (!checkoutDTO.requestUrl.isNullOrEmpty()) {
            val requestUrl = checkoutDTO.requestUrl
            if (requestUrl != null && requestUrl.contains("/login.pang")) {
                val rtnUrl = linkParser.encodeURL(linkParser.getQueryParameter(requestUrl, "rtnUrl"))
                val title = purchaseIntentDTO.atTitle
                val loginNeedDTO = LoginNeedDTO(
                    "PURCHASE_WEB_VIEW",
                    rtnUrl,
                    title.ifEmpty { resourceWrapper.getString(R.string.title_text_26) },
                    purchaseIntentDTO.postParamsExtra
                )
                loginNeedData.value = loginNeedDTO
            } else {
                val param = "&leadTime=$leadTime"
                postWebUrl(checkoutDTO.requestUrl + param)
            }
        }
    }

    /**
     * Delegates to cartHandler; the counts are not published through this ViewModel.
     */
    fun requestCartCount(sid: String) {
        cartHandler.requestCartCountAndSubscriptionCount(sid)
    }

    fun stopCartRequest() {
        cartHandler.stopRequest()
    }

    private fun postWebUrl(url: String) {
        // LiveData.setValue must run on the main thread, as must every other LiveData write in
        // this class.
        webUrlData.setValue(url)
    }

    /**
     * Builds the code and message pair used for error logging. The code stays -1 unless the
     * throwable is an HttpNetworkError. The message falls back to the class name when empty, so an
     * IOException without a message gives (-1, "java.io.IOException"), and a null throwable gives
     * (-1, "Unknown").
     */
    private fun toErrorEntry(throwable: Throwable?): SimpleEntry<Long, CharSequence> {
        var code: Long = -1
        val message: CharSequence
        if (throwable == null) {
            message = "Unknown"
        } else {
            if (throwable is HttpNetworkError) {
                code = throwable.statusCode.toLong()
            }
            val msg = throwable.message
            message = if (msg.isNullOrEmpty()) throwable.javaClass.name else msg
        }
        return SimpleEntry(code, message)
    }
}
