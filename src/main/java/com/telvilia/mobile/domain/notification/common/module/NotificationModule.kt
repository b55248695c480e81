/*
 * Holds the Class objects that serve as lookup keys for the notification services. Code fetches an
 * implementation with ModuleManager.get(key), and NotificationModuleExporter pairs keys with
 * instances in ModuleInfo entries. Each key is typed as Class<T>, so a lookup returns the matching
 * interface type without a cast.
 */
package com.telvilia.mobile.domain.notification.common.module

import com.telvilia.mobile.domain.notification.common.badge.inbox.BadgeDataStore
import com.telvilia.mobile.domain.notification.common.optin.OptInDataProvider
import com.telvilia.mobile.domain.notification.common.optin.OptInHandlerProvider
import com.telvilia.mobile.domain.notification.common.optin.OptInStateHandler
import com.telvilia.mobile.domain.notification.common.push.PushBehaviorProvider
import com.telvilia.mobile.domain.notification.common.push.PushToken

object NotificationModule {
    @JvmField val NOTIFICATION_MODEL_PROVIDER = NotificationModelProvider::class.java
    @JvmField val MESSAGING_TOKEN_UPDATER: Class<IMessagingTokenUpdater> = IMessagingTokenUpdater::class.java
    @JvmField val PUSH_BEHAVIOR_PROVIDER: Class<PushBehaviorProvider> = PushBehaviorProvider::class.java
    @JvmField val NOTIFICATION_APP_STATE_HANDLER_PROVIDER: Class<INotificationAppStateHandlerProvider> = INotificationAppStateHandlerProvider::class.java


    @JvmField val OPTIN_HANDLER_PROVIDER: Class<OptInHandlerProvider> = OptInHandlerProvider::class.java
    @JvmField val OPTIN_STATE_HANDLER : Class<OptInStateHandler> = OptInStateHandler::class.java
    @JvmField val OPTIN_DATA_PROVIDER :Class<OptInDataProvider> = OptInDataProvider::class.java
    @JvmField val PUSH_TOKEN : Class<PushToken> = PushToken::class.java
    /**
     * The fully qualified name points into this same package, so the type is the same one a plain
     * reference would give.
     */
    @JvmField val SNS_NOTIFICATION_MANAGER : Class<com.telvilia.mobile.domain.notification.common.module.SnSNotificationManager> = com.telvilia.mobile.domain.notification.common.module.SnSNotificationManager::class.java
    @JvmField val BADGE_DATA_STORE : Class<BadgeDataStore> = BadgeDataStore::class.java
}
