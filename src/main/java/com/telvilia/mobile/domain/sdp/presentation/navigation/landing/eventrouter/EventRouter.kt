/*
 * Routes actions whose URL passes isCoupangSchemeUrl to a dispatcher chosen by URI host.
 * "productDetail" goes to ProductDetailEventDispatcher and every other host goes to
 * CoupangEventDispatcher. URLs that are missing, fail the scheme check or have a blank host are
 * reported through AbnormalReport instead. An optional interceptor may consume the action first.
 * Otherwise the exit reason is recorded, URL params are applied, and the rewritten action is
 * dispatched. sendEvent wraps a raw URL and data map into an ActionInfo for the same path.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter

import android.content.Context
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.scheme.isCoupangSchemeUrl
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.presentation.view.ProductDetailActivity
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyEventUrlParams
import com.telvilia.mobile.domain.sdp.util.SdpDurationExit

class EventRouter {

    companion object {

        const val KEY_EVENT_TYPE = "eventType"
        const val KEY_EVENT_ROUTER = "eventRouter"

        /**
         * Created once in the companion and shared by every routed action.
         */
        private val productDetailEventDispatcher = ProductDetailEventDispatcher()
        private val coupangEventDispatcher = CoupangEventDispatcher()

        /**
         * Global and mutable; whatever is set here sees every action that has a valid scheme URL
         * and host.
         */
        var interceptor: EventInterceptor? = null

        fun sendEvent(
            context: Context,
            url: String?,
            loggingVO: LoggingVO? = null,
            dataMap: Map<String, String>? = null
        ) {
            val action = ActionInfo(EventInfo(url, dataMap), loggingVO)
            routeAction(context, action)
        }

        fun routeAction(context: Context, action: ActionInfo?) {
            // A null action is dropped without any report, unlike a null URL.
            if (action == null) return
            action.event?.url?.takeIf { it.isCoupangSchemeUrl() }
                ?.let { url ->
                    val host = UriProxy.parse(url).host

                    if (host.isNullOrBlank()) {
                        AbnormalReport.reportMessage(url, KEY_EVENT_ROUTER)
                        // This return leaves routeAction entirely, so the fallback report below is
                        // not sent a second time.
                        return
                    }

                    // A null interceptor or a false result lets routing continue; only true stops
                    // it.
                    if (interceptor?.intercept(context, action) != true) {
                        // Recorded only for actions that are not intercepted, and before dispatch.
                        recordDurationExit(context, host)

                        // Dispatchers get the result of applyEventUrlParams, not the original
                        // action.
                        val writableAction = action.applyEventUrlParams(context)

                        // Matching is exact and case-sensitive, so "ProductDetail" falls through
                        // to the other dispatcher.
                        when (host) {
                            "productDetail" -> {
                                productDetailEventDispatcher.processAction(context, writableAction)
                            }
                            else -> {
                                coupangEventDispatcher.processAction(context, writableAction)
                            }
                        }
                    }
                } ?: run {
                // Reached when the URL is null or fails the scheme check.
                AbnormalReport.reportMessage(action.event?.url, KEY_EVENT_ROUTER)
            }
        }

        private fun recordDurationExit(context: Context, host: String) {
            (context as? ProductDetailActivity)?.apply {
                when (host) {
                    "review" -> {
                        this.sdpClickDurationManager?.setExitReason(SdpDurationExit.REVIEW)
                    }
                    "productqna" -> {
                        this.sdpClickDurationManager?.setExitReason(SdpDurationExit.PRODUCTQNA)
                    }
                    "popupWebView" -> {
                        this.sdpClickDurationManager?.setExitReason(SdpDurationExit.UNLABELED_EXIT)
                    }
                }
            }
        }
    }
}
