/*
 * Hands out one OptInPupupHandler per provider instance, built around a PushBehavior fetched from
 * ModuleManager. Both are created lazily on the first getOptInHandler call and reused on every
 * later call.
 */
package com.telvilia.mobile.domain.notification.model.interactor

import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.notification.common.module.NotificationModule
import com.telvilia.mobile.domain.notification.common.optin.OptInHandler
import com.telvilia.mobile.domain.notification.common.optin.OptInHandlerProvider
import com.telvilia.mobile.domain.notification.common.push.PushBehavior

class OptInPupUpHandlerProviderImpl : OptInHandlerProvider {
    private val pushBehaviorLazy = lazy {
        ModuleManager.get(NotificationModule.PUSH_BEHAVIOR_PROVIDER).get()
    }

    private val pushBehavior: PushBehavior by pushBehaviorLazy

    /**
     * Cache for the handler, so that any chain set through setNextHandler stays on the returned
     * instance.
     */
    private var handler: OptInPupupHandler? = null

    override fun getOptInHandler(): OptInHandler =
        handler ?: OptInPupupHandler(pushBehavior).also {
            handler = it
        }
}
