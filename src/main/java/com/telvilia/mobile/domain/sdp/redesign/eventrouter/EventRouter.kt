/*
 * Sends an ActionInfo to a dispatcher according to its URL host. A URL that fails the scheme
 * check, or that has no host, is reported under the "eventRouter" key and dropped. The host
 * productDetail goes to the product-detail dispatcher, and any other host goes to the default
 * dispatcher. Both dispatchers are single instances held in the companion object and reused on
 * every call.
 */
package com.telvilia.mobile.domain.sdp.redesign.eventrouter

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.checkout.common.util.AbnormalReport
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.common.model.dto.EventInfo
import com.telvilia.mobile.foundation.util.StringUtil

class EventRouter {
    companion object {
        const val KEY_EVENT_ROUTER = "eventRouter"
        const val KEY_EVENT_TYPE = "eventType"
        /**
         * One instance is shared by all routes; its only state is the lazily resolved device user
         * it inherits.
         */
        private val coupangDispatcher = CoupangEventDispatcher()
        private val productDetailDispatcher = ProductDetailEventDispatcher()

        fun getCoupangDispatcher(): CoupangEventDispatcher { return coupangDispatcher }

        fun getProductDetailDispatcher() : ProductDetailEventDispatcher { return productDetailDispatcher}

        /**
         * A null action is ignored without any report.
         */
        fun route(context: Context, action: ActionInfo?) {
            if(action != null) {
                if (!(SchemeUtil.isValidScheme(action?.event?.url))) {
                    AbnormalReport.reportMessage(action?.event?.url, KEY_EVENT_ROUTER)
                    return
                }

                val host = Uri.parse(StringUtil.nullToEmpty(action?.event?.url)).host
                if (host.isNullOrBlank()){
                    AbnormalReport.reportMessage(action?.event?.url, KEY_EVENT_ROUTER)
                    return
                }

                // The match is an exact, case-sensitive string comparison, so "ProductDetail"
                // falls through to the default dispatcher.
                when (host){
                    "productDetail" -> {
                        getProductDetailDispatcher().processAction(context, action)
                    }
                    else -> {
                        getCoupangDispatcher().processAction(context, action)
                    }
                }
            }
        }

        fun routeUrl(context: Context, url: String?, logging: LoggingVO?, params: Map<String, Any>? = null) {
            // The parts are wrapped into a new ActionInfo, with params defaulting to null, and go
            // through the same validation as route.
            route(context, ActionInfo(EventInfo(url, params), logging))
        }
    }
}
