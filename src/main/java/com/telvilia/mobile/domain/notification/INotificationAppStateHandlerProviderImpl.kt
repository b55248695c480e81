package com.telvilia.mobile.domain.notification

import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.notification.common.module.INotificationAppStateHandler
import com.telvilia.mobile.domain.notification.common.module.INotificationAppStateHandlerProvider
import com.telvilia.mobile.domain.notification.common.module.NotificationModule
import com.telvilia.mobile.domain.notification.common.push.PushBehavior

class INotificationAppStateHandlerProviderImpl : INotificationAppStateHandlerProvider {
    private var handler: INotificationAppStateHandler? = null

    /**
     * Lazy, so the module lookup waits until the first handler is built.
     */
    private val pushBehavior: PushBehavior by lazy {
        ModuleManager.get(NotificationModule.PUSH_BEHAVIOR_PROVIDER).getPushBehavior()
    }

    override fun getAppStateHandler(): INotificationAppStateHandler {
        // The first call creates the handler; later calls return the same instance.
        return handler ?: NotificationAppStateHandler(pushBehavior).also { handler = it }
    }
}
