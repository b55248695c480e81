/*
 * Performs an add-to-cart request and turns the raw response into one of three AddCartResponse
 * outcomes. invoke extracts and decodes the target URL, calls the repository and logs marketing
 * analytics for every emitted response. On a non-overwrite response it also updates the shared
 * cart data store, queues a cart refresh web event and requests new cart counts. Errors are logged
 * for availability reporting and then rewrapped, so AddCartException failures carry an error
 * action the caller can act on.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.event.webevent.IWebEventQueue
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.service.CartImageCacheService
import com.telvilia.mobile.domain.sdp.data.model.AddCartException
import com.telvilia.mobile.domain.sdp.data.model.AddCartResponse
import com.telvilia.mobile.domain.sdp.data.repository.AddCartRepository
import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse
import com.telvilia.mobile.domain.sdp.dto.createAddToCartEvent
import com.telvilia.mobile.domain.sdp.interfaces.featureflag.SdpFeatureFlag
import com.telvilia.mobile.domain.sdp.monitoring.log.availablelog.SDPAvailabilityLogger
import com.telvilia.mobile.foundation.util.UrlUtil
import io.reactivex.rxjava3.core.Observable
import java.net.URLDecoder
import javax.inject.Provider

class AddCartUseCaseImpl(
        private val repository: AddCartRepository,
        private val cartModelProvider: CartModelProvider,
        private val linkParser: LinkParser,
        private val facebookLogger: Provider<*>,
        private val firebaseAnalyticsLogger: Provider<FirebaseAnalyticsLogger>,
        private val appsFlyerLogger: Provider<*>,
        private val marketingAnalyticLogger: Provider<MarketingAnalyticLogger>,
        private val webEventQueue: Provider<IWebEventQueue>,
        private val featureFlagMap: FeatureFlagMap
) : AddCartUseCase {

    /**
     * Maps a server action to a UI action. Only the SHOW_RDS_DEFAULT_POPUP type becomes a popup,
     * with null data when the payload is not a PopupTemplateVO, and any other type is passed
     * through whole.
     */
    private fun createErrorAction(vo: ActionVO): AddCartErrorAction {
        return when(vo.type) {
                "SHOW_RDS_DEFAULT_POPUP" -> AddCartErrorAction.ShowPopup(vo.data as? PopupTemplateVO)
                else -> AddCartErrorAction.CommonAction(vo)
        }
    }

    /**
     * Builds an add-to-cart event from the request params, the Firebase logger's currency and the
     * source "sdp", then logs it. The response is used only to preload cart images while the
     * feature flag is on, so a null response still logs the event.
     */
    private fun logAddToCart2(response: Add2CartResponse?, params: Map<String, Any>?) {
        val itemInfo = createAddToCartEvent(params, firebaseAnalyticsLogger.get().currency(), "sdp")
        marketingAnalyticLogger.get().logAddToCart(itemInfo)
        if (featureFlagMap.get(SdpFeatureFlag.cartTtiImprovementFlag)) {
            CartImageCacheService.preloadFromJson(response?.preLandingContext)
        }
    }

    /**
     * Runs only for non-overwrite responses. It stores the new sid and marks the cart as changed
     * before it requests counts with that same sid.
     */
    private fun refreshCart(response: Add2CartResponse) {
        // Set Sid
        cartModelProvider.cartDataStore.sid = response.sid
        cartModelProvider.cartDataStore.isCartItemChanged = true

        // Queue cart refresh web event
        webEventQueue.get().addEvent(WebEvent("cart.refresh", null, System.currentTimeMillis()))

        cartModelProvider.newCartHandler().requestCartCountAndSubscriptionCount(response.sid)
    }

    override operator fun invoke(
            url: String,
            params: Map<String, Any>?,
            metaData: String?,
            forceAdd: Boolean,
            customHeader: Map<String, String>?): Observable<AddCartResponse> {

        // Takes the "url" value out of the scheme link, percent-decodes it (for example, %2F
        // becomes /) and appends metaData, using an empty string when metaData is null. If the
        // link gives no url value, decodedUrl stays null and is still passed to the repository.
        val decodedUrl = linkParser.getValueFromScheme(url, "url")?.let {
            UrlUtil.appendQueryParamSafe(URLDecoder.decode(it, "UTF-8"), "metaData", metaData ?: "")
        }

        // doOnNext runs before map, so analytics are logged even for responses that become
        // overwrite prompts.
        return repository.addToCart(decodedUrl, params, forceAdd, customHeader)
                .doOnNext { response ->
                    logAddToCart2(response, params)
                }
                .map { response ->
                    when(response.isOverWriteCart) {
                        // An overwrite conflict returns the message, the retry event and the
                        // logging payloads so the caller can ask the user; the cart is not
                        // refreshed in this case.
                        true -> AddCartResponse.OverrideCartBundle(response.overWriteMsg,
                                response.retryEvent, response.logging, response.confirmLogging, response.cancelLogging)
                        false -> {
                            refreshCart(response)
                            // A non-blank nextNativePage takes precedence over plain success, and
                            // the cart has already been refreshed at this point.
                            response.nextNativePage.takeIf { !it.isNullOrBlank() }?.let {
                                AddCartResponse.ProcessNextPage(response.nextNativePage)
                            } ?: run {
                                AddCartResponse.Success(response)
                            }
                        }
                        else -> { AddCartResponse.Success(response) }
                    }
                }
                .doOnError { throwable ->
                    when(throwable) {
                        is AddCartException.GeneralError -> {
                            // A general error logs the add-to-cart event with a null response only
                            // when the error sets sendLog.
                            if (throwable.sendLog) logAddToCart2(null, params)
                        }
                    }

                    // Availability logging is gated by runIfReportable and records the error's
                    // message and class name.
                    SDPAvailabilityLogger.runIfReportable(throwable) {
                        SDPAvailabilityLogger.logEvent(
                                type = CspUnavailableEvent.EventType.ACTIONABLE,
                                actionPoint = "addToCart",
                                userJourney = "addToCartRequestFailed",
                                details = "Error: ${throwable.message} Error type: ${throwable.javaClass.simpleName}",
                                errorType = "apiError"
                            )
                        }
                    }
                .onErrorResumeNext { throwable ->
                    when(throwable) {
                        is AddCartException -> {
                            // The wrapper keeps the original as rootException, and an exception
                            // without an action gets a null errorAction. Errors that are not
                            // AddCartException are re-emitted unchanged.
                            AddCartExceptionWithAction(throwable, throwable.action?.let { createErrorAction(it) })
                        }
                        else -> throwable
                    }.let { Observable.error(it) }
                }
    }
}
