/*
 * Routes a product-detail action by the query parameters of its event URL, gating it on login
 * before handing it to a subclass. Results reach the screen as events posted on bus channels keyed
 * by event class, event member and screen instance. When login is required and the device user is
 * not logged in, the action is not dispatched; it is posted as pending alongside a login event.
 * Otherwise the subclass dispatches it, an optional close follows, and its logging data is posted.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter

import android.content.Context
import android.os.Looper
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.L
import kotlin.reflect.KFunction1

abstract class BaseEventDispatcher : EventDispatcher {

    private val logTag: String = BaseEventDispatcher::class.java.simpleName

    /**
     * Lazy, so the module is only looked up the first time a login-required URL is checked,
     * because the && short-circuits.
     */
    private val deviceUser: DeviceUser by lazy { ModuleManager.requireModule(CommonModule.DEVICE_USER) }

    // Looks up the bus channel of the given event member for this helper's screen instance.
    private inline fun <reified T : Any, V> EventHelper.findEventData(
        noinline function: KFunction1<T, LiveDataBus.BusMutableLiveData<V>>
    ): LiveDataBus.BusMutableLiveData<V>? {
        // A zero hash yields null, so postEvent drops the event without posting anything.
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        // For example, ActivityEvent::close with instance id 3 gives "<canonical name of
        // ActivityEvent>/close/3".
        var key = T::class.java.canonicalName + "/" + function.name + "/" + instanceId
        // Fragment-scoped event classes get contextInfo appended, giving each fragment its own
        // channel.
        if (T::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + contextInfo
        }
        L.b(
            "EventHelper",
            javaClass.simpleName + " post " + T::class.java.simpleName + "::" + function.name + " [" + key + "]"
        )
        // The safe cast returns null on a type mismatch, which also drops the event.
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<V>
    }

    // Sets the value directly on the main thread, otherwise posts it and reports the off-thread call.
    private inline fun <reified T : Any, V> EventHelper.postEvent(
        noinline function: KFunction1<T, LiveDataBus.BusMutableLiveData<V>>,
        value: V
    ) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventData(function)?.value = value
        } else {
            findEventData(function)?.postValue(value)
            // The value is still delivered; the exception is only collected as a report.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    override fun processAction(context: Context, action: ActionInfo) {
        L.b(logTag, "url : ${action.event?.url}, logging : ${action.logging}, params : ${action.event?.params}")
        val eventHelper = createEventHelper(context)
        if (action.event?.url.isNullOrEmpty()) {
            return
        }
        // A missing or non-"true" parameter counts as false; toBoolean ignores case, so "TRUE"
        // also requires login.
        if ((getQueryParam(action.event?.url, "loginRequired")?.toBoolean() ?: false) && !deviceUser.isCoupangLogin) {
            eventHelper.postEvent(LoginEvent::login, "scheme")
            eventHelper.postEvent(ActivityEvent::onPendingActionUpdate, action)
        } else {
            dispatchAction(context, action)
            // Close and closePage are posted only after dispatchAction returns, both carrying the
            // URL.
            if (getQueryParam(action.event?.url, "pendingAction") == "close") {
                eventHelper.postEvent(ActivityEvent::close, action.event?.url)
                eventHelper.postEvent(ActivityEvent::closePage, action.event?.url)
            }
            // Logging is posted on the dispatch path only, never while waiting for login.
            eventHelper.postEvent(ActivityEvent::processEventDispatcherLogging, action.logging)
        }
    }

    /**
     * Called only for a non-empty URL when login is not required or the user is already logged in.
     */
    abstract fun dispatchAction(context: Context, action: ActionInfo)
}
