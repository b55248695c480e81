/*
 * Intercepts handlebar actions that carry an event URL, before normal dispatch. When interception
 * is on, intercept reads query parameters from that URL. A required login for a logged-out user
 * posts a login request and keeps the action pending. Otherwise the action goes to the injected
 * RouterActionHandler, and when it is handled, optional close and logging events follow. Each
 * event travels through the private postEvent extension over LiveDataBus channels scoped to the
 * page instance.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.eventrouter

import android.content.Context
import android.os.Looper

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.config.RouterActionHandler
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventDispatcher
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventInterceptor
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.util.L

import kotlin.reflect.KCallable

class HandleBarEventDispatcher(
    private val actionHandler: RouterActionHandler
) : EventDispatcher, EventInterceptor {
    /**
     * Off by default, so intercept returns false until setInterceptEnabled(true) is called.
     */
    private var interceptEnabled: Boolean = false
    /**
     * Resolved from the module registry only on first use, when a login-required action is
     * checked.
     */
    private val deviceUser by lazy { createDeviceUser() }

    companion object {
        private fun createDeviceUser(): DeviceUser {
            return ModuleManager.requireModule(CommonModule.DEVICE_USER)
        }
    }

    fun setInterceptEnabled(enabled: Boolean) {
        this.interceptEnabled = enabled
    }

    /**
     * Empty body, so all handling happens in intercept.
     */
    override fun processAction(context: Context, action: ActionInfo) { }

    override fun intercept(context: Context, action: ActionInfo): Boolean {
        if (!interceptEnabled) {
            return false
        }
        // A null event or a null or empty URL skips interception.
        if (action.event?.url.isNullOrEmpty()) {
            return false
        }
        val eventHelper = this.createEventHelper(context)
        // A missing parameter or any value other than "true" (case-insensitive) yields false:
        // loginRequired=TRUE gives true, loginRequired=1 gives false.
        val loginRequired: Boolean = SchemeUtil.getQueryParameter(action.event?.url, "loginRequired")?.toBoolean() ?: false
        if (loginRequired && !deviceUser.isCoupangLogin) {
            eventHelper.postEvent<LoginEvent>(LoginEvent::login, "scheme")
            // The login event is posted before the pending action, and returning true keeps the
            // action from being dispatched elsewhere.
            eventHelper.postEvent<ActivityEvent>(ActivityEvent::onPendingActionUpdate, action)
            return true
        } else if (actionHandler.handleAction(context, action)) {
            // Only the exact lowercase value "close" posts a close event, which carries the URL.
            if ("close" == SchemeUtil.getQueryParameter(action.event?.url, "pendingAction")) {
                eventHelper.postEvent<ActivityEvent>(ActivityEvent::close, action.event?.url)
            }
            eventHelper.postEvent<ActivityEvent>(ActivityEvent::processEventDispatcherLogging, action.logging)
            return true
        }
        // False lets the caller continue with its own dispatch.
        return false
    }

    // Posts the value to the bus channel keyed by event class, member name and page instance;
    // off the main thread it posts asynchronously and reports the call.
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> EventHelper.postEvent(function: KCallable<*>, value: Any?) {
        // A zero contextHash gives no channel, so the value is dropped apart from the debug log.
        val liveData: LiveDataBus.BusMutableLiveData<Any?>? = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
            // For member close and instance id 3, the key is the class's canonical name followed
            // by "/close/3".
            var key = "${T::class.java.canonicalName}/${function.name}/$instanceId"
            // Fragment-scoped events append contextInfo, giving each fragment its own channel.
            if (T::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.info(
                "EventHelper",
                "${this@postEvent.javaClass.simpleName} post ${T::class.java.simpleName}::${function.name} [$key]"
            )
            // A channel of another type casts to null, and nothing is posted.
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any?>
        }
        // setValue is used on the main thread. Elsewhere, postValue schedules delivery, and the
        // call is reported as an error.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.setValue(value)
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }
}
