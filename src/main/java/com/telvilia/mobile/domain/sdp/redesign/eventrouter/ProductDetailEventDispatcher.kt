/*
 * Turns the event URL inside an ActionInfo into a typed event posted on a LiveDataBus channel.
 * handleAction reads the URL's "eventType" query parameter and picks a member reference on
 * ActivityEvent, CartEvent, CheckoutEvent or OptionListEvent. It passes either the URL string or
 * the whole event object as the payload. postEvent builds the channel key from the event class,
 * the member name and the page instance found through the helper's context hash, so only observers
 * of that same key receive the value. Missing or unknown event types are reported through
 * AbnormalReport instead of posted.
 */
package com.telvilia.mobile.domain.sdp.redesign.eventrouter

import android.content.Context
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.checkout.common.util.AbnormalReport
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.CheckoutEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.OptionListEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.EventHelper
import com.telvilia.mobile.foundation.util.L
import kotlin.reflect.KFunction1

class ProductDetailEventDispatcher : BaseEventDispatcher() {

    /**
     * Does nothing when action.event is null. For example, a URL carrying eventType=addCart posts
     * the whole eventInfo on the CartEvent::addCart channel.
     */
    override fun handleAction(context: Context, action: ActionInfo) {
        // A new helper is created for each action; its contextHash and contextInfo decide which
        // page instance, and which fragment, the key targets.
        val eventHelper = createEventHelper(context)

        action.event?.let { eventInfo ->
            SchemeUtil.getQueryParameter(eventInfo.getUrl(), "eventType")?.let {
                // Matching is an exact, case-sensitive comparison with the companion constants.
                // The payload type differs by case, as a URL string or the event object, so each
                // observer must cast to the type its case sends.
                when (it) {
                    EVENT_TYPE_REVIEW -> eventHelper.postEvent(ActivityEvent::review, eventInfo.getUrl())
                    EVENT_TYPE_OPEN_ASYNC_PAGE -> eventHelper.postEvent(ActivityEvent::openAsyncPage, eventInfo)
                    EVENT_TYPE_PLAN_OPTION_VIEW -> eventHelper.postEvent(ActivityEvent::openPlanOptionView, eventInfo.getUrl())
                    EVENT_TYPE_PRE_ORDER_ALERT -> eventHelper.postEvent(ActivityEvent::showPreOrderDialog, eventInfo.getUrl())
                    EVENT_TYPE_REQUEST_RESTOCK -> eventHelper.postEvent(ActivityEvent::requestRestock, eventInfo.getUrl())
                    EVENT_TYPE_CLOSE_PAGE -> eventHelper.postEvent(ActivityEvent::closePage, eventInfo.getUrl())
                    EVENT_TYPE_OPEN_PAGE -> eventHelper.postEvent(ActivityEvent::openPage, eventInfo)
                    EVENT_TYPE_ADD_SNS_CART -> eventHelper.postEvent(CartEvent::addSubscribeCart, eventInfo)
                    EVENT_TYPE_ADD_TO_CART -> eventHelper.postEvent(CartEvent::addCart, eventInfo)
                    EVENT_TYPE_CART_INTERSTITIAL_PURCHASE -> eventHelper.postEvent(CartEvent::openCartInterstitialPage, eventInfo)
                    EVENT_TYPE_ONE_CLICK_PURCHASE -> eventHelper.postEvent(CheckoutEvent::oneClickPurchase, eventInfo)
                    EVENT_TYPE_CHECKOUT -> eventHelper.postEvent(CheckoutEvent::checkout, eventInfo)
                    EVENT_TYPE_UPDATE_OPTION_LIST -> eventHelper.postEvent(OptionListEvent::updateOptionList, eventInfo.getUrl())
                    EVENT_TYPE_UPDATE_VENDOR_ITEM -> eventHelper.postEvent(OptionListEvent::updateVendorItem, eventInfo.getUrl())
                    else -> AbnormalReport.reportMessage(eventInfo.getUrl(), "eventRouter")
                }
            } ?: run {
                // Reached when the URL has no eventType parameter; it is reported with the same
                // tag as an unrecognised type.
                AbnormalReport.reportMessage(eventInfo.getUrl(), "eventRouter")
            }
        }
    }

    // Posts the value on the bus channel keyed by event class, member name and page instance
    // (plus the context info for fragment-scoped events).
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> EventHelper.postEvent(callable: KFunction1<T, *>, value: Any?) {
        // A zero context hash cannot be mapped to a page instance, so nothing is posted and only a
        // debug line is logged.
        val data: LiveDataBus.BusMutableLiveData<Any?>? = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // For CartEvent::addCart with instance id 3 the key is CartEvent's canonical name
            // followed by "/addCart/3". Renaming the class or member changes the key, so senders
            // and observers must build it the same way.
            var key = "${T::class.java.canonicalName}/${callable.name}/$instanceId"
            // Only event classes annotated with scope "SCOPE_FRAGMENT" get contextInfo appended,
            // which keeps fragments of one page instance on separate channels.
            if (T::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.trace(
                "EventHelper",
                "${javaClass.simpleName} post ${T::class.java.simpleName}::${callable.name} [$key]"
            )
            // The as? cast yields null if the bus returns another type, and then nothing is
            // posted.
            LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<Any?>
        }
        data?.postValue(value)
    }

    /**
     * These are the only eventType values handleAction routes; any other value is reported.
     */
    companion object {
        const val EVENT_TYPE_PLAN_OPTION_VIEW: String = "sdpPlanOptionView"
        const val EVENT_TYPE_OPEN_ASYNC_PAGE: String = "openAsyncPage"
        const val EVENT_TYPE_ADD_TO_CART: String = "addCart"
        const val EVENT_TYPE_REVIEW: String = "review"
        const val EVENT_TYPE_REQUEST_RESTOCK: String = "requestRestock"
        const val EVENT_TYPE_UPDATE_VENDOR_ITEM: String = "updateVendorItem"
        const val EVENT_TYPE_OPEN_PAGE: String = "openPage"
        const val EVENT_TYPE_CLOSE_PAGE: String = "closePage"
        const val EVENT_TYPE_ADD_SNS_CART: String = "addSnsCart"
        const val EVENT_TYPE_CART_INTERSTITIAL_PURCHASE: String = "interstitialPurchase"
        const val EVENT_TYPE_UPDATE_OPTION_LIST: String = "updateOptionList"
        const val EVENT_TYPE_ONE_CLICK_PURCHASE: String = "oneClickPurchase"
        const val EVENT_TYPE_CHECKOUT: String = "checkout"
        const val EVENT_TYPE_PRE_ORDER_ALERT: String = "preOrderAlert"
    }
}
