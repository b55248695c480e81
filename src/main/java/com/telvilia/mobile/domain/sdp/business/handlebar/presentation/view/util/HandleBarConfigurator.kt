/*
 * Connects a HandleBarFragment's config to the shared EventRouter and to the page-name update use
 * case. Creating the object clears any interceptor left on EventRouter. configure then installs a
 * HandleBarEventDispatcher for the config's router action handler, or none, and passes the
 * config's page name to provider.update. The dispatcher intercepts only while the fragment is
 * resumed, and it is removed from EventRouter when the fragment is destroyed.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.domain.sdp.business.handlebar.domain.HandlebarUseCaseProvider
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.eventrouter.HandleBarEventDispatcher
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.HandleBarFragment
import com.telvilia.mobile.domain.sdp.business.handlebar.util.getRouterActionHandler
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarConfig
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter

internal class HandleBarConfigurator(
    private val fragment: HandleBarFragment,
    private val provider: HandlebarUseCaseProvider,
    private val config: HandleBarConfig
) {
    /**
     * Clearing here means an interceptor from an earlier screen does not stay in place, even if
     * configure is never called.
     */
    init {
        resetEventRouter()
    }

    private fun resetEventRouter() {
        EventRouter.setInterceptor(null)
    }

    private fun updatePageName() {
        provider.update.updatePageName(config.getPageName())
    }

    private fun configRouterActionHandler() {
        val actionHandler = config.getRouterActionHandler()

        // With no handler, the interceptor is reset to null again, so EventRouter routes events
        // without interception.
        if (actionHandler == null) {
            EventRouter.setInterceptor(null)
            return
        }

        val eventDispatcher = HandleBarEventDispatcher(actionHandler)
        EventRouter.setInterceptor(eventDispatcher)
        // The observer follows the fragment's lifecycle: interception is on between ON_RESUME and
        // ON_PAUSE. ON_DESTROY clears whatever interceptor EventRouter holds at that moment.
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() = eventDispatcher.setInterceptEnabled(true)

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() = eventDispatcher.setInterceptEnabled(false)

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() = EventRouter.setInterceptor(null)
        })
    }

    /**
     * The router interceptor is set up before the page name is updated.
     */
    fun configure() {
        configRouterActionHandler()
        updatePageName()
    }
}
