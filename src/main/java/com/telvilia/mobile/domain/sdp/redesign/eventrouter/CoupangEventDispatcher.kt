/*
 * Handles every action whose URL host is not productDetail. A URL containing "sdp_review_live"
 * first posts a source-type change on the page's ActivityEvent channel, built with the same key
 * scheme as the base class. After that step, and for every other URL, the SchemeHandler module
 * takes the URL.
 */
package com.telvilia.mobile.domain.sdp.redesign.eventrouter

import android.content.Context
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.foundation.util.L

class CoupangEventDispatcher : BaseEventDispatcher() {
    override fun handleAction(context: Context, action: ActionInfo) {
        // A null URL returns quietly; the base class already filters empty URLs before calling
        // this.
        val url = action.event?.url ?: return
        when {
            // This is a plain substring test, so the text anywhere in the URL, a query value
            // included, selects this branch.
            url.contains("sdp_review_live") -> {
                val eventHelper = createEventHelper(context)
                // Channel key: event class / member name / instance id, plus context info for fragment-scoped events
                val sourceTypeCallable = ActivityEvent::changeSourceType
                // A context hash of 0 posts nothing, but the scheme handler below still runs.
                val sourceTypeData = if (eventHelper.contextHash == 0) {
                    L.error("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(eventHelper.contextHash)
                    var key = "${ActivityEvent::class.java.canonicalName}/${sourceTypeCallable.name}/$instanceId"
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/${eventHelper.contextInfo}"
                    }
                    L.debug("EventHelper",
                        "${eventHelper.javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${sourceTypeCallable.name} [$key]")
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                }
                // The payload is always the fixed string "sdp_review_live", not the URL.
                sourceTypeData?.postValue("sdp_review_live")

                // After the source-type post, the URL is still passed to the scheme handler, as in
                // the default branch.
                ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER).get().handle(context, url)
            }
            else -> ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER).get().handle(context, url)
        }
    }
}
