/*
 * Plugs the notification module into the module system. It registers a title-bar factory as an
 * action, supplies the implementation instances keyed by NotificationModule class keys, and on
 * activation can look up three core services before broadcasting the notification count. The model
 * provider it registers fetches PushBehavior through ModuleManager itself, so the modules depend
 * on one another only through these keys.
 */
package com.telvilia.mobile.domain.notification.exporter

import android.content.Context

import com.telvilia.mobile.common.module.ModuleExporter
import com.telvilia.mobile.common.module.ModuleInfo
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.module.action.ActionAggregator
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.domain.notification.INotificationAppStateHandlerProviderImpl
import com.telvilia.mobile.domain.notification.common.badge.CountBadgeHandler
import com.telvilia.mobile.domain.notification.common.badge.inbox.BadgePreferencesDataStore
import com.telvilia.mobile.domain.notification.common.module.ILocalNotifyHandler
import com.telvilia.mobile.domain.notification.common.module.INotificationInteractor
import com.telvilia.mobile.domain.notification.common.module.LocalNotifyActionExecutable
import com.telvilia.mobile.domain.notification.common.module.LocalNotifyActionListener
import com.telvilia.mobile.domain.notification.common.module.NotificationModelProvider
import com.telvilia.mobile.domain.notification.common.module.NotificationModule
import com.telvilia.mobile.domain.notification.common.push.PushBehavior
import com.telvilia.mobile.domain.notification.localnotify.LocalNotifyAction
import com.telvilia.mobile.domain.notification.localnotify.LocalNotifyHandler
import com.telvilia.mobile.domain.notification.model.interactor.NotificationInteractor
import com.telvilia.mobile.domain.notification.model.interactor.OptInDataProviderImpl
import com.telvilia.mobile.domain.notification.model.interactor.OptInPupUpHandlerProviderImpl
import com.telvilia.mobile.domain.notification.model.interactor.OptInSatePrefHandler
import com.telvilia.mobile.domain.notification.push.PushTokenImpl
import com.telvilia.mobile.domain.notification.push.gcm.MessagingTokenUpdater
import com.telvilia.mobile.domain.notification.widget.GrayGnbLogoWithNotiType
import com.telvilia.mobile.domain.notification.widget.SnSNotificationManagerImpl

class NotificationModuleExporter : ModuleExporter() {

    /**
     * Registers the factory under CommonUiModule.TITLE_BAR_BUILDER for style
     * GRAY_GNB_LOGO_WITH_NOTI. Each time the factory is invoked it builds a new title bar through
     * createTitleBar.
     */
    override fun registerActions(actionAggregator: ActionAggregator) {
        actionAggregator.addAction(CommonUiModule.TITLE_BAR_BUILDER, TitleBarStyle.GRAY_GNB_LOGO_WITH_NOTI, TitleBarBuilder.Factory { context -> createTitleBar(context) })
    }

    /**
     * When checkValidation is true, the results of the three ModuleManager.get calls are
     * discarded; the calls only run the lookup for the model provider, the token updater and the
     * app-state handler provider. CountBadgeHandler.broadcastNotificationCount runs whatever the
     * flag, and it receives that same flag.
     */
    override fun setActive(checkValidation: Boolean) {
        if (checkValidation) {
            ModuleManager.get(NotificationModule.NOTIFICATION_MODEL_PROVIDER)
            ModuleManager.get(NotificationModule.MESSAGING_TOKEN_UPDATER)
            ModuleManager.get(NotificationModule.NOTIFICATION_APP_STATE_HANDLER_PROVIDER)
        }
        CountBadgeHandler.broadcastNotificationCount(checkValidation)
    }

    /**
     * Builds nine entries, one for each key except PUSH_BEHAVIOR_PROVIDER, which is only looked up
     * by the model provider below. Apart from that provider's lazy field, every instance is
     * constructed when this list is built.
     */
    override fun getModuleList(applicationContext: Context): List<ModuleInfo<*>> {
        return listOf(
            ModuleInfo(NotificationModule.NOTIFICATION_MODEL_PROVIDER, object : NotificationModelProvider {
                // The lookup is deferred until an interactor is first requested, so the push
                // behavior provider is not needed while this list is built. Kotlin's default lazy
                // is synchronized, so the lookup runs once and all later interactors share that
                // PushBehavior.
                private val pushBehaviorLazy: Lazy<PushBehavior> = lazy { ModuleManager.get(NotificationModule.PUSH_BEHAVIOR_PROVIDER).getPushBehavior() }
                private val pushBehavior: PushBehavior get() = pushBehaviorLazy.value
                override fun createLocalNotifyAction(listener: LocalNotifyActionListener): LocalNotifyActionExecutable = LocalNotifyAction(listener)
                // Each call returns a new NotificationInteractor, but all of them wrap the one
                // lazily resolved PushBehavior.
                override fun getNotificationInteractor(): INotificationInteractor = NotificationInteractor(pushBehavior)
                override fun createLocalNotifyHandler(context: Context): ILocalNotifyHandler = LocalNotifyHandler(context)
            }),
            ModuleInfo(NotificationModule.MESSAGING_TOKEN_UPDATER, MessagingTokenUpdater()),
            ModuleInfo(NotificationModule.NOTIFICATION_APP_STATE_HANDLER_PROVIDER, INotificationAppStateHandlerProviderImpl()),
            ModuleInfo(NotificationModule.OPTIN_STATE_HANDLER, OptInSatePrefHandler()),
            ModuleInfo(NotificationModule.OPTIN_HANDLER_PROVIDER, OptInPupUpHandlerProviderImpl()),
            ModuleInfo(NotificationModule.OPTIN_DATA_PROVIDER, OptInDataProviderImpl()),
            ModuleInfo(NotificationModule.PUSH_TOKEN, PushTokenImpl()),
            ModuleInfo(NotificationModule.SNS_NOTIFICATION_MANAGER, SnSNotificationManagerImpl()),
            ModuleInfo(NotificationModule.BADGE_DATA_STORE, BadgePreferencesDataStore())
        )
    }

    /**
     * Returns a new GrayGnbLogoWithNotiType for the given context on every call, so nothing is
     * cached between title bars.
     */
    private fun createTitleBar(it: Context): BaseTitleBar = GrayGnbLogoWithNotiType(it)
}
