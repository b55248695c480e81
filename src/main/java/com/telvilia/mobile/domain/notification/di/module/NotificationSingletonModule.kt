/*
 * Hilt module for the app-wide component that ties the notification feature's interfaces to their
 * implementations. Abstract @Binds methods map each interface to a class, and those marked
 * @Singleton share one instance for the app's lifetime; the rest add no scope, so sharing depends
 * on the implementation's own binding. The companion object holds @Provides methods: one builds
 * and initializes the badge-count handler, and the others return TitleBarBuilder.Factory lambdas
 * that create a title bar view from a caller's Context through private helpers.
 */
package com.telvilia.mobile.domain.notification.di.module

import android.content.Context

import com.telvilia.mobile.common.event.channel.ChannelManager
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.notification.NotificationAppStateHandlerImpl
import com.telvilia.mobile.domain.notification.badge.BadgeSharedPrefImpl
import com.telvilia.mobile.domain.notification.badge.CountBadgeHandlerImpl
import com.telvilia.mobile.domain.notification.badge.inbox.BadgePreferencesDataStore
import com.telvilia.mobile.domain.notification.badge.inbox.InboxMessageIntentHandlerImpl
import com.telvilia.mobile.domain.notification.data.datasource.NotificationCenterLocalDataSource
import com.telvilia.mobile.domain.notification.data.datasource.NotificationCenterLocalDataSourceImpl
import com.telvilia.mobile.domain.notification.data.datasource.UpdatePushSettingDataSource
import com.telvilia.mobile.domain.notification.data.datasource.UpdatePushSettingDataSourceImpl
import com.telvilia.mobile.domain.notification.data.repository.NotificationCenterRepository
import com.telvilia.mobile.domain.notification.data.repository.NotificationCenterRepositoryImpl
import com.telvilia.mobile.domain.notification.data.repository.UpdatePushSettingRepositoryImpl
import com.telvilia.mobile.domain.notification.data.sharedpref.NotificationCenterSharedPreference
import com.telvilia.mobile.domain.notification.data.sharedpref.NotificationCenterSharedPreferenceImpl
import com.telvilia.mobile.domain.notification.deeplink.NotificationRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.notification.domain.GetNotificationCenterDefaultUrlUseCase
import com.telvilia.mobile.domain.notification.domain.GetNotificationCenterDefaultUrlUseCaseImpl
import com.telvilia.mobile.domain.notification.domain.UpdateAllPushSettingsOnUseCase
import com.telvilia.mobile.domain.notification.domain.UpdateAllPushSettingsOnUseCaseImpl
import com.telvilia.mobile.domain.notification.interactor.OptInUserGuideInteractorImpl
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler
import com.telvilia.mobile.domain.notification.interfaces.badge.inbox.BadgeDataStore
import com.telvilia.mobile.domain.notification.interfaces.badge.inbox.InboxMessageIntentHandler
import com.telvilia.mobile.domain.notification.interfaces.deeplink.NotificationRemoteIntentBuilder
import com.telvilia.mobile.domain.notification.interfaces.module.FirebaseMessagingServiceDelegate
import com.telvilia.mobile.domain.notification.interfaces.module.MessagingTokenUpdater
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationAppStateHandler
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationModelProvider
import com.telvilia.mobile.domain.notification.interfaces.module.OptInUserGuideInteractor
import com.telvilia.mobile.domain.notification.interfaces.module.SnSNotificationManager
import com.telvilia.mobile.domain.notification.interfaces.mvvm.datasource.BadgeLocalDataSource
import com.telvilia.mobile.domain.notification.interfaces.mvvm.mornitoring.logger.RequestNotificationPermissionLogger
import com.telvilia.mobile.domain.notification.interfaces.mvvm.repositorry.UpdatePushSettingRepository
import com.telvilia.mobile.domain.notification.interfaces.nudging.NudgingDataStore
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInDataProvider
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInHandler
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInStateHandler
import com.telvilia.mobile.domain.notification.interfaces.optin.PushOptInPopupHandler
import com.telvilia.mobile.domain.notification.interfaces.push.PushToken
import com.telvilia.mobile.domain.notification.model.NotificationModelProviderImpl
import com.telvilia.mobile.domain.notification.model.interactor.INotificationLogInteractor
import com.telvilia.mobile.domain.notification.model.interactor.NotificationLogInteractor
import com.telvilia.mobile.domain.notification.model.interactor.OptInDataProviderImpl
import com.telvilia.mobile.domain.notification.model.interactor.OptInPopupHandler
import com.telvilia.mobile.domain.notification.model.interactor.OptInSatePrefHandler
import com.telvilia.mobile.domain.notification.mornitoring.logger.RequestNotificationPermissionLoggerImpl
import com.telvilia.mobile.domain.notification.mvvm.datasource.BadgeLocalDataSourceImpl
import com.telvilia.mobile.domain.notification.nudging.NudgingPreferenceDataStore
import com.telvilia.mobile.domain.notification.optin.PushOptInPopupHandlerImpl
import com.telvilia.mobile.domain.notification.push.PushTokenImpl
import com.telvilia.mobile.domain.notification.push.gcm.CloudMessagingService
import com.telvilia.mobile.domain.notification.push.gcm.MessagingTokenUpdaterImpl
import com.telvilia.mobile.domain.notification.widget.AddressWithNotiType
import com.telvilia.mobile.domain.notification.widget.GrayGnbLogoWithFlexBoxAndNotiType
import com.telvilia.mobile.domain.notification.widget.GrayGnbLogoWithNotiType
import com.telvilia.mobile.domain.notification.widget.LeftGrayGnbLogoWithFlexBoxType
import com.telvilia.mobile.domain.notification.widget.ServerDrivenTitleBar
import com.telvilia.mobile.domain.notification.widget.SnSNotificationManagerImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface NotificationSingletonModule {

    /**
     * No scope here: each injection gets whatever NotificationCenterRepositoryImpl's own binding
     * yields, which is a new object unless that class carries a scope.
     */
    @Binds
    abstract fun bindNotificationCenterRepository(impl: NotificationCenterRepositoryImpl): NotificationCenterRepository

    @Binds
    abstract fun bindNotificationCenterLocalDataSource(impl: NotificationCenterLocalDataSourceImpl): NotificationCenterLocalDataSource

    /**
     * The implementation holds no fields and only forwards static calls, so creating one per
     * injection is cheap.
     */
    @Binds
    abstract fun bindNotificationCenterSharedPreference(impl: NotificationCenterSharedPreferenceImpl): NotificationCenterSharedPreference

    /**
     * Scoped to the app component: every injection, including the one passed to
     * createCountBadgeHandler below, receives the same BadgeSharedPref instance.
     */
    @Binds
    @Singleton
    abstract fun bindBadgeSharedPref(impl: BadgeSharedPrefImpl): BadgeSharedPref

    /**
     * One MessagingTokenUpdater instance is shared by every injector in the app component.
     */
    @Binds
    @Singleton
    abstract fun bindMessagingTokenUpdater(impl: MessagingTokenUpdaterImpl): MessagingTokenUpdater

    /**
     * The service class is bound as the delegate interface with singleton scope, so injected
     * callers share one instance of it per app component.
     */
    @Binds
    @Singleton
    abstract fun bindFirebaseMessagingServiceDelegate(
        impl: CloudMessagingService
    ): FirebaseMessagingServiceDelegate

    @Binds
    @Singleton
    abstract fun bindNotificationModelProvider(impl: NotificationModelProviderImpl): NotificationModelProvider

    /**
     * Written without abstract, which changes nothing in an interface; like the binding above it
     * adds no scope.
     */
    @Binds
    fun bindNotificationLogInteractor(impl: NotificationLogInteractor): INotificationLogInteractor

    @Binds
    @Singleton
    abstract fun bindNotificationAppStateHandler(
        impl: NotificationAppStateHandlerImpl
    ): NotificationAppStateHandler

    @Binds
    @Singleton
    abstract fun bindOptInUserGuideInteractor(
        impl: OptInUserGuideInteractorImpl
    ): OptInUserGuideInteractor


    /**
     * These three opt-in bindings are singletons, so the data provider, state handler and popup
     * handler each exist once per app component; PushOptInPopupHandler below is unscoped.
     */
    @Binds
    @Singleton
    abstract fun bindOptInDataProvider(impl: OptInDataProviderImpl): OptInDataProvider

    @Binds
    @Singleton
    abstract fun bindOptInStateHandler(impl: OptInSatePrefHandler): OptInStateHandler

    @Binds
    @Singleton
    abstract fun bindOptInHandler(impl: OptInPopupHandler): OptInHandler

    @Binds
    abstract fun bindPushOptInPopupHandler(impl: PushOptInPopupHandlerImpl): PushOptInPopupHandler

    /**
     * The data source, repository and use case for updating push settings are each unscoped, so
     * any sharing comes from the implementation classes.
     */
    @Binds
    abstract fun bindUpdatePushSettingDataSource(impl: UpdatePushSettingDataSourceImpl): UpdatePushSettingDataSource

    @Binds
    abstract fun bindUpdatePushSettingRepository(impl: UpdatePushSettingRepositoryImpl): UpdatePushSettingRepository

    @Binds
    abstract fun bindUpdateAllPushSettingsOnUseCase(impl: UpdateAllPushSettingsOnUseCaseImpl): UpdateAllPushSettingsOnUseCase

    @Binds
    abstract fun bindRequestNotificationPermissionLogger(impl: RequestNotificationPermissionLoggerImpl): RequestNotificationPermissionLogger

    /**
     * One app-wide instance, so any state it keeps is shared by every injector of BadgeDataStore.
     */
    @Binds
    @Singleton
    abstract fun bindBadgeDataStore(impl: BadgePreferencesDataStore): BadgeDataStore

    @Binds
    abstract fun bindGetNotificationCenterDefaultUrlUseCase(impl: GetNotificationCenterDefaultUrlUseCaseImpl): GetNotificationCenterDefaultUrlUseCase

    /**
     * This binding adds no scope; the builder keeps its blockContribution and reload flags in
     * mutable fields, so a shared instance would carry one caller's flags into another's intent.
     */
    @Binds
    abstract fun bindNotificationRemoteIntentBuilder(impl: NotificationRemoteIntentBuilderImpl): NotificationRemoteIntentBuilder

    @Binds
    @Singleton
    abstract fun bindNudgingDataStore(impl: NudgingPreferenceDataStore): NudgingDataStore

    /**
     * Singleton, so every injector of PushToken sees the same instance and whatever state it
     * holds.
     */
    @Binds
    @Singleton
    abstract fun bindPushToken(impl: PushTokenImpl): PushToken

    @Binds
    @Singleton
    abstract fun bindSnSNotificationManager(impl: SnSNotificationManagerImpl): SnSNotificationManager

    @Binds
    @Singleton
    abstract fun bindInboxMessageIntentHandler(impl: InboxMessageIntentHandlerImpl): InboxMessageIntentHandler

    /**
     * Singleton like the badge preferences above, so all BadgeLocalDataSource users share one
     * instance.
     */
    @Binds
    @Singleton
    abstract fun bindBadgeLocalDataSource(impl: BadgeLocalDataSourceImpl): BadgeLocalDataSource

    companion object {
        /**
         * CountBadgeHandler를 생성하여 제공.
         */
        @Provides
        @Singleton
        fun createCountBadgeHandler(badgeSharedPref: BadgeSharedPref, channelManager: ChannelManager): CountBadgeHandler {
            // Built directly rather than bound, so initNotificationCountTopic(false) runs before
            // any injector receives the handler; with @Singleton the method, and thus this call,
            // runs once per app component.
            val countBadgeHandler = CountBadgeHandlerImpl(badgeSharedPref, channelManager)
            countBadgeHandler.initNotificationCountTopic(false)
            return countBadgeHandler
        }

        /**
         * AddressWithNotiType용 TitleBarBuilder.Factory를 생성하여 제공.
         */
         @Provides
        fun createAddressTitleBarFactory(): TitleBarBuilder.Factory {
            // The factory does no work when injected; each call with a Context builds a new
            // AddressWithNotiType, so the view uses the caller's Context rather than anything held
            // by the singleton graph.
            return TitleBarBuilder.Factory { context: Context -> this.createAddressTitleBar(context) }
        }

        /**
         * GrayGnbLogoWithFlexBoxAndNotiType.TitleBarBuilder.Factory를 생성하여 제공.
         */
        @Provides
        fun createGrayGnbLogoWithFlexBoxAndNotiTypeFactory(memberManager: MemberManager): TitleBarBuilder.Factory {
            // The MemberManager injected here is captured by the lambda, so every title bar this
            // factory builds shares that one instance while each gets the Context passed at build
            // time.
            return TitleBarBuilder.Factory { context: Context ->
                this.createGrayGnbLogoWithFlexBoxAndNotiTypeTitleBar(
                    memberManager,
                    context
                )
            }
        }

        /**
         * TitleBarFactory 생성 함수.
         */
        @Provides
        fun createGrayGnbLogoWithNotiTypeFactory(memberManager: MemberManager): TitleBarBuilder.Factory {
            // Same pattern as the factory above: MemberManager is captured at provision and a new
            // GrayGnbLogoWithNotiType is created per call.
            return TitleBarBuilder.Factory { context: Context ->
                this.createGrayGnbLogoWithNotiTypeTitleBar(
                    memberManager,
                    context
                )
            }
        }

        /**
         * TitleBarFactory 생성 함수.
         */
        @Provides
        fun createLeftGrayGnbLogoWithFlexBoxTypeFactory(memberManager: MemberManager): TitleBarBuilder.Factory {
            // Each call creates a LeftGrayGnbLogoWithFlexBoxType from the caller's Context and the
            // captured MemberManager.
            return TitleBarBuilder.Factory { context: Context ->
                this.createLeftGrayGnbLogoWithFlexBoxTypeTitleBar(
                    memberManager,
                    context
                )
            }
        }

        /**
         * TitleBarBuilder.Factory를 생성하여 제공.
         */
        @Provides
        fun createServerDrivenTitleBarFactory(memberManager: MemberManager): TitleBarBuilder.Factory {
            // Same capture pattern for ServerDrivenTitleBar; this provider is unscoped, so each
            // injection returns a new factory object wrapping the MemberManager it was given.
            return TitleBarBuilder.Factory { context: Context ->
                this.createServerDrivenTitleBar(
                    memberManager,
                    context
                )
            }
        }

        /**
         * The helpers return BaseTitleBar, so each factory lambda's result is typed as the common
         * base view rather than the concrete class.
         */
        private fun createAddressTitleBar(context: Context): BaseTitleBar {
            return AddressWithNotiType(context)
        }

        /**
         * The helpers take memberManager first while each view constructor takes context first, so
         * the arguments are reordered at every call.
         */
        private fun createGrayGnbLogoWithFlexBoxAndNotiTypeTitleBar(
            memberManager: MemberManager,
            context: Context
        ): BaseTitleBar {
            return GrayGnbLogoWithFlexBoxAndNotiType(context, memberManager)
        }

        private fun createGrayGnbLogoWithNotiTypeTitleBar(
            memberManager: MemberManager,
            context: Context
        ): BaseTitleBar {
            return GrayGnbLogoWithNotiType(context, memberManager)
        }

        private fun createLeftGrayGnbLogoWithFlexBoxTypeTitleBar(
            memberManager: MemberManager,
            context: Context
        ): BaseTitleBar {
            return LeftGrayGnbLogoWithFlexBoxType(context, memberManager)
        }

        private fun createServerDrivenTitleBar(
            memberManager: MemberManager,
            context: Context
        ): BaseTitleBar {
            return ServerDrivenTitleBar(context, memberManager)
        }
    }


}
