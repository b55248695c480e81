/*
 * Registers this executor on three LiveDataBus channels and runs a command for each value they
 * deliver: LoginCommand for LoginEvent::login, PendingActionCommand for
 * ActivityEvent::onPendingActionUpdate, and LoginSuccessCommand for LoginEvent::loginSuccess. Each
 * dispatch method frames its command with START and END events around the call to execute. Every
 * channel key is built from lifecycleOwner, contextHash and contextInfo, which come from
 * HandleBarExecutor. register() must run once a lifecycle owner exists, because with a null owner
 * or a zero contextHash nothing is observed.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.HandleBarContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.LoginCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.LoginSuccessCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.PendingActionCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventStatus
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.foundation.util.L

class Registry(
    mvpView: MvpView,
    handleBarContext: HandleBarContext
) : HandleBarExecutor(mvpView, handleBarContext) {

    private val handleBarContext: HandleBarContext = handleBarContext

    /**
     * The same info goes to both events and to the command, so listeners see the payload. END is
     * only dispatched if execute returns normally.
     */
    private fun dispatchLogin(info: String?) {
        val cmd = LoginCommand
        dispatchEvent(cmd.event, HandleBarEventStatus.START, info)
        cmd.execute(this, context, info, null)
        dispatchEvent(cmd.event, HandleBarEventStatus.END, info)
    }

    /**
     * Same START, execute, END order as dispatchLogin, carrying an ActionInfo payload instead of a
     * string.
     */
    private fun dispatchPendingAction(info: ActionInfo?) {
        val cmd = PendingActionCommand
        dispatchEvent(cmd.event, HandleBarEventStatus.START, info)
        cmd.execute(this, context, info, null)
        dispatchEvent(cmd.event, HandleBarEventStatus.END, info)
    }

    /**
     * Same framing as dispatchLogin, but with LoginSuccessCommand.
     */
    private fun dispatchLoginSuccess(info: String?) {
        val cmd = LoginSuccessCommand
        dispatchEvent(cmd.event, HandleBarEventStatus.START, info)
        cmd.execute(this, context, info, null)
        dispatchEvent(cmd.event, HandleBarEventStatus.END, info)
    }

    // Each event channel is keyed by event class, member name and product detail instance
    // (plus the context info for fragment-scoped events).
    fun register() {
        // The member reference is used only for its name ("login"), which becomes the middle part
        // of the channel key.
        val loginCallable = LoginEvent::login
        val loginOwner: LifecycleOwner? = lifecycleOwner
        if (loginOwner != null) {
            val liveData: LiveDataBus.BusMutableLiveData<String>?
            if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                liveData = null
            } else {
                // The instance id keeps product detail screens apart, so one screen's login event
                // does not reach another screen's handle bar.
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // For example, with instance id 3 the key is
                // "com.telvilia.mobile.domain.sdp.presentation.event.activity.LoginEvent/login/3".
                var key = LoginEvent::class.java.canonicalName + "/" + loginCallable.name + "/" + instanceId
                // If the annotation is absent, its scope is null and the key gets no contextInfo
                // suffix.
                val annotation = LoginEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.log(
                    "EventHelper",
                    javaClass.simpleName + " observe " + LoginEvent::class.java.simpleName + "::" +
                        loginCallable.name + " [" + key + "]"
                )
                // The as? cast returns null if the channel is not a BusMutableLiveData, and then
                // nothing is observed. The String element type is not checked at runtime.
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            // The observer is bound to the owner's lifecycle, and each value emitted is passed to
            // dispatchLogin.
            liveData?.observe(loginOwner, Observer { dispatchLogin(it) })
        }

        // Same steps as the login block, for the pending action channel, which carries an
        // ActionInfo.
        val pendingActionCallable = ActivityEvent::onPendingActionUpdate
        val pendingActionOwner: LifecycleOwner? = lifecycleOwner
        if (pendingActionOwner != null) {
            val liveData: LiveDataBus.BusMutableLiveData<ActionInfo>?
            if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                liveData = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // This key uses ActivityEvent's canonical name and "onPendingActionUpdate", so it
                // never collides with the LoginEvent channels.
                var key = ActivityEvent::class.java.canonicalName + "/" + pendingActionCallable.name + "/" + instanceId
                val annotation = ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.log(
                    "EventHelper",
                    javaClass.simpleName + " observe " + ActivityEvent::class.java.simpleName + "::" +
                        pendingActionCallable.name + " [" + key + "]"
                )
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<ActionInfo>
            }
            liveData?.observe(pendingActionOwner, Observer { dispatchPendingAction(it) })
        }

        // This uses the same LoginEvent class as the login channel, but the member name
        // "loginSuccess" makes its key, and so its channel, separate.
        val loginSuccessCallable = LoginEvent::loginSuccess
        val loginSuccessOwner: LifecycleOwner? = lifecycleOwner
        if (loginSuccessOwner != null) {
            val liveData: LiveDataBus.BusMutableLiveData<String>?
            if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                liveData = null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = LoginEvent::class.java.canonicalName + "/" + loginSuccessCallable.name + "/" + instanceId
                val annotation = LoginEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.log(
                    "EventHelper",
                    javaClass.simpleName + " observe " + LoginEvent::class.java.simpleName + "::" +
                        loginSuccessCallable.name + " [" + key + "]"
                )
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            liveData?.observe(loginSuccessOwner, Observer { dispatchLoginSuccess(it) })
        }
    }
}
