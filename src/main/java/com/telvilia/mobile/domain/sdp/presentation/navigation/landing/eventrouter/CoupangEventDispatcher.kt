/*
 * Handles a routed action's URL in two steps. First, if the URL contains "sdp_review_live", it
 * posts that same string on a LiveDataBus channel built from ActivityEvent's canonical name, the
 * changeSourceType name and the product detail instance id for the context, so the matching screen
 * can react. Then it passes every URL to the common scheme handler module.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter

import android.content.Context
import android.os.Looper
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.duplo.ModuleLazy
import com.telvilia.mobile.foundation.util.L
import kotlin.reflect.KCallable

class CoupangEventDispatcher : BaseEventDispatcher() {

    override fun handleAction(context: Context, action: ActionInfo) {
        // Actions without an event or URL are ignored, so neither the bus post nor the scheme
        // handler runs.
        action.event?.url?.let { url ->
            if (url.contains("sdp_review_live")) {
                // Notifies the product detail screen's ActivityEvent bus about the source type change
                val helper = createEventHelper(context)
                val callable: KCallable<*> = ActivityEvent::changeSourceType
                // A contextHash of 0 gives no instance id to look up, so liveData stays null and
                // nothing is posted, though the URL is still handled below.
                val liveData = if (helper.contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(helper.contextHash)
                    // For example, instance id 3 gives "<canonical name>/changeSourceType/3".
                    var key = "${ActivityEvent::class.java.canonicalName}/${callable.name}/$instanceId"
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    // Fragment scope appends contextInfo, so only the channel for that fragment
                    // context receives the value.
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key += "/${helper.contextInfo}"
                    }
                    L.b(
                        "EventHelper",
                        "${helper.javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${callable.name} [$key]"
                    )
                    // The safe cast yields null for any other channel type, which silently skips
                    // the post.
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
                }
                // Setting value directly is only done on the main thread. Off the main thread
                // postValue queues the update, and the call is also reported to crash collection.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    liveData?.value = "sdp_review_live"
                } else {
                    liveData?.postValue("sdp_review_live")
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                        Exception("EventHelper.postEvent() not in main Thread!")
                    )
                }
            }

            // Runs for every URL, including sdp_review_live ones, after any bus post.
            ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER).module.handleUrl(context, url)
        }
    }
}
