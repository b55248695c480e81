/*
 * Runs the shared steps for every action URL before and after a subclass handles it. When the URL
 * asks for login and the user is not logged in, it posts a login request and the pending action to
 * per-page event channels and stops there. Otherwise it calls handleAction, optionally posts a
 * close event, and always posts the action's logging data. Every post builds a LiveDataBus channel
 * key from an event class, a member name and the page instance id from
 * ProductDetailInstanceManager. A zero context hash means no channel is found and nothing is
 * posted.
 */
package com.telvilia.mobile.domain.sdp.redesign.eventrouter

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.EventHelper
import com.telvilia.mobile.foundation.util.L

abstract class BaseEventDispatcher: EventDispatcher {

    private val tag = BaseEventDispatcher::class.java.simpleName

    /**
     * Resolved on first use only, and only read when a URL asks for login, because of the
     * short-circuit at the check below; a module that is not a DeviceUser fails the cast with
     * ClassCastException.
     */
    private val deviceUser by lazy { ModuleManager.get(CommonModule.DEVICE_USER) as DeviceUser }

    override fun createEventHelper(context: Context): EventHelper {
        return super.createEventHelper(context)
    }

    open fun processAction(context: Context, action: ActionInfo) {
        L.debug(tag, "url : ${action.event?.url}, logging : ${action.logging}, params : ${action.event?.params}")

        val eventHelper = createEventHelper(context)
        // A null or empty URL skips everything, including handleAction and the logging post.
        if (!action.event?.url.isNullOrEmpty()) {
            // Kotlin's toBoolean is true only for "true" in any case, so "loginRequired=1" or a
            // missing parameter gives false.
            val isLoginRequired = SchemeUtil.getQueryParameter(action?.event?.url, "loginRequired")?.toBoolean() ?: false
            // Returning here means handleAction, the close post and the logging post do not run
            // while the user is logged out.
            if (isLoginRequired && !deviceUser.isLoginSucceedFlag) {
                // Post login status
                // Channel key: event class / member name / instance id, plus context info for fragment-scoped events
                val loginCallable = LoginEvent::login
                // A context hash of 0 is treated as invalid, so there is no channel and the post
                // below is skipped.
                val loginData = if (eventHelper.contextHash == 0) {
                    L.error("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(eventHelper.contextHash)
                    // For example, instance id 5 gives a key ending in "/login/5" after the
                    // LoginEvent canonical name.
                    var key = "${LoginEvent::class.java.canonicalName}/${loginCallable.name}/$instanceId"
                    val annotation = LoginEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    // Fragment-scoped events get the context info appended, so each fragment of
                    // the same page listens on its own channel.
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/${eventHelper.contextInfo}"
                    }
                    L.debug("EventHelper",
                        "${eventHelper.javaClass.simpleName} post ${LoginEvent::class.java.simpleName}::${loginCallable.name} [$key]")
                    // The safe cast yields null when the channel is not a BusMutableLiveData, and
                    // then nothing is posted.
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                }
                // The payload is the literal string "scheme".
                loginData?.postValue("scheme")

                // Post to ProductDetail to handle pending action
                val pendingActionCallable = ActivityEvent::onPendingActionUpdate
                val pendingActionData = if (eventHelper.contextHash == 0) {
                    L.error("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(eventHelper.contextHash)
                    var key = "${ActivityEvent::class.java.canonicalName}/${pendingActionCallable.name}/$instanceId"
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/${eventHelper.contextInfo}"
                    }
                    L.debug("EventHelper",
                        "${eventHelper.javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${pendingActionCallable.name} [$key]")
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                }
                // Unlike the other posts, this one carries the whole ActionInfo rather than a URL
                // or logging value.
                pendingActionData?.postValue(action)

                return
            }

            // Process action event
            handleAction(context, action)

            // Post close pending action
            if (SchemeUtil.getQueryParameter(action.event?.url, "pendingAction") == "close") {
                val closeCallable = ActivityEvent::close
                val closeUrl = action?.event?.url
                val closeData = if (eventHelper.contextHash == 0) {
                    L.error("EventHelper", "Invalid context hash")
                    null
                } else {
                    val instanceId = ProductDetailInstanceManager.getInstanceId(eventHelper.contextHash)
                    var key = "${ActivityEvent::class.java.canonicalName}/${closeCallable.name}/$instanceId"
                    val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                    if (annotation?.scope == "SCOPE_FRAGMENT") {
                        key = "$key/${eventHelper.contextInfo}"
                    }
                    L.debug("EventHelper",
                        "${eventHelper.javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${closeCallable.name} [$key]")
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
                }
                // The URL is known to be non-empty here because of the check at the top.
                closeData?.postValue(closeUrl)
            }

            // Post Log
            val loggingCallable = ActivityEvent::processEventDispatcherLogging
            // Logging may be null and is still posted whenever the channel exists.
            val logging = action.logging
            val loggingData = if (eventHelper.contextHash == 0) {
                L.error("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(eventHelper.contextHash)
                var key = "${ActivityEvent::class.java.canonicalName}/${loggingCallable.name}/$instanceId"
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/${eventHelper.contextInfo}"
                }
                L.debug("EventHelper",
                    "${eventHelper.javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${loggingCallable.name} [$key]")
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
            }
            loggingData?.postValue(logging)
        }
    }

    /**
     * Called only for a non-empty URL, and only when login is not required or the user is already
     * logged in.
     */
    abstract fun handleAction(context: Context, action: ActionInfo)
}
