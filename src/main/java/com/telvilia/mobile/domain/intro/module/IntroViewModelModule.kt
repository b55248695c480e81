/*
 * Wires the splash and intro screen's dependencies for Hilt at ViewModel scope. Three companion
 * provider methods build the objects that need runtime inputs: the intro interactor and the
 * callback bridge read navigation arguments from the ViewModel's SavedStateHandle, and the shared
 * splash data store needs the application Context. The abstract @Binds methods map each data
 * source, repository, use case and logger interface to its implementation. Bindings marked
 * @ViewModelScoped yield one instance per ViewModel, so the interactor built here is the same
 * object the callback bridge receives. Unmarked bindings add no scope of their own.
 */
package com.telvilia.mobile.domain.intro.module

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import com.telvilia.mobile.common.abtest.data.ABTestActionStore
import com.telvilia.mobile.common.abtest.data.ABTestInteractor
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.appexecutetype.AppExecuteType
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.logger.AvailabilityLogger
import com.telvilia.mobile.common.logger.FacebookLogger
import com.telvilia.mobile.common.logger.StartupTrace
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider
import com.telvilia.mobile.domain.advertising.AdvertisingInitializer
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior
import com.telvilia.mobile.domain.notification.interfaces.module.MessagingTokenUpdater
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.security.common.module.SecurityToolManager
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroInteractor
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroRemoteInteractor
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroUrlProvider
import com.telvilia.mobile.domain.startup.splash.model.source.IntroSharedDataStore
import com.telvilia.mobile.domain.startup.splash.model.source.IntroSharedSplashDataStore
import com.telvilia.mobile.domain.startup.splash.mvvm.data.datasource.LogoutRemoteDataSource
import com.telvilia.mobile.domain.startup.splash.mvvm.data.datasource.LogoutRemoteDataSourceImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.AppStartInfoRepository
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.AppStartInfoRepositoryImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.LoginStatusRepository
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.LoginStatusRepositoryImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.LogoutRepository
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.LogoutRepositoryImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.SplashThemeRepository
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.SplashThemeRepositoryImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginUseCaseImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginWithReasonUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginWithReasonUseCaseImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckOnboardingUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckOnboardingUseCaseImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.ClearSplashThemeUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.ClearSplashThemeUseCaseImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.GetSplashThemeUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.GetSplashThemeUseCaseImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.IntroCallbackBridge
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.IntroCallbackBridgeImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.LoadIntroUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.LoadIntroUseCaseImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.ShowMarketSwitchNudgeUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.ShowMarketSwitchNudgeUseCaseImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.VerifyAndSyncLoginStatusUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.VerifyAndSyncLoginStatusUseCaseImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.WaitSplashAnimationUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.WaitSplashAnimationUseCaseImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.SplashLogger
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.SplashLoggerImpl
import com.telvilia.mobile.monitoring.metric.launchsuccess.AppLaunchMetricTrace
import com.telvilia.mobile.platform.featureflag.logger.FallbackLogger
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped

/**
 * Installed in ViewModelComponent, so these bindings are injectable only into Hilt ViewModels and
 * their dependency graphs, and scoped instances live exactly as long as one ViewModel.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface IntroViewModelModule {

    companion object {
        /**
         * Scoped, so one IntroRemoteInteractor is built per ViewModel and the saved arguments are
         * read once, at construction. createCallbackBridge and every other consumer in that
         * ViewModel receive this same instance.
         */
        @Provides
        @ViewModelScoped
        fun createIntroInteractor(
            @ApplicationContext applicationContext: Context,
            savedStateHandle: SavedStateHandle,
            network: CoupangNetwork,
            networkUtilProvider: NetworkUtilProvider,
            deviceUser: DeviceUser,
            abTestActionStore: ABTestActionStore,
            abTestInteractor: ABTestInteractor,
            pushBehavior: PushBehavior,
            introBehavior: IntroBehavior,
            hostUrlsProvider: HostUrlsProvider,
            crashlyticsWrapper: CrashlyticsWrapper,
            securityToolManager: SecurityToolManager,
            advertisingInitializer: AdvertisingInitializer,
            apiValidator: EcommerceAbnormalApiValidationInterceptor,
            availabilityLogger: AvailabilityLogger,
            fallbackLogger: FallbackLogger,
            facebookLogger: FacebookLogger,
            startupTrace: StartupTrace,
            googleAdvertisingIdProvider: GoogleAdvertisingIdProvider,
            introDefault: JsonIntro,
            languageConfigurationProvider: LanguageConfigurationProvider,
            introUrlProvider: IntroUrlProvider,
            appLaunchLogger: AppLaunchLogger,
            advertisingIdProvider: GoogleAdvertisingIdProvider
        ): IntroInteractor {
            // Arguments are positional and must follow IntroRemoteInteractor's constructor order.
            // Two of them share the GoogleAdvertisingIdProvider type, so swapping them would still
            // compile. The referrer comes from the saved argument keyed "referrer", and the elvis
            // keeps null out of the constructor when that key is absent. The launch-metric logger
            // is taken from AppLaunchMetricTrace's static getter, not from the graph.
            return IntroRemoteInteractor(
                applicationContext,
                savedStateHandle.get<String>("referrer") ?: "",
                network,
                networkUtilProvider,
                deviceUser,
                abTestActionStore,
                abTestInteractor,
                pushBehavior,
                introBehavior,
                hostUrlsProvider,
                crashlyticsWrapper,
                securityToolManager,
                AppLaunchMetricTrace.getLogger(),
                advertisingInitializer,
                apiValidator,
                availabilityLogger,
                fallbackLogger,
                facebookLogger,
                startupTrace,
                googleAdvertisingIdProvider,
                introDefault,
                languageConfigurationProvider,
                introUrlProvider,
                appLaunchLogger,
                advertisingIdProvider
            )
        }

        /**
         * Resolves the launch's execute type from the "app_execute_type" saved argument. A missing
         * key becomes an empty string before lookup, so AppExecuteType.find always gets a non-null
         * input. The interactor parameter is the scoped instance from createIntroInteractor, so
         * the bridge and the ViewModel act on one interactor.
         */
        @Provides
        @ViewModelScoped
        fun createCallbackBridge(
            savedStateHandle: SavedStateHandle,
            introInteractor: IntroInteractor,
            messagingTokenUpdater: MessagingTokenUpdater,
            appStartInfoRepository: AppStartInfoRepository,
            splashUiInfoRepository: SplashThemeRepository
        ): IntroCallbackBridge {
            // Unknown or missing execute types fall back to NORMAL
            return IntroCallbackBridgeImpl(
                AppExecuteType.find(savedStateHandle.get<String>("app_execute_type") ?: "") ?: AppExecuteType.NORMAL,
                introInteractor,
                messagingTokenUpdater,
                appStartInfoRepository,
                splashUiInfoRepository
            )
        }

        @Provides
        @ViewModelScoped
        fun createSharedSplashDataStore(@ApplicationContext context: Context): IntroSharedSplashDataStore {
            return IntroSharedSplashDataStore(context)
        }

    }

    /**
     * An unscoped alias that delegates to the scoped createSharedSplashDataStore provider.
     * Anything asking for IntroSharedDataStore within one ViewModel therefore gets that same
     * IntroSharedSplashDataStore instance.
     */
    @Binds
    fun bindIntroSharedDataStore(
        impl: IntroSharedSplashDataStore
    ): IntroSharedDataStore

    @Binds
    @ViewModelScoped
    fun bindLoadIntroUseCase(
        impl: LoadIntroUseCaseImpl
    ): LoadIntroUseCase

    @Binds
    fun bindWaitSplashAnimationUseCase(
        impl: WaitSplashAnimationUseCaseImpl
    ): WaitSplashAnimationUseCase

    // ── Data Source ──

    @Binds
    fun bindLogoutRemoteDataSource(
        impl: LogoutRemoteDataSourceImpl
    ): LogoutRemoteDataSource

    // ── Repository ──

    @Binds
    fun bindAppStartInfoRepository(
        impl: AppStartInfoRepositoryImpl
    ): AppStartInfoRepository

    @Binds
    fun bindSplashThemeRepository(
        impl: SplashThemeRepositoryImpl
    ): SplashThemeRepository

    @Binds
    fun bindLoginStatusRepository(
        impl: LoginStatusRepositoryImpl
    ): LoginStatusRepository

    @Binds
    fun bindLogoutRepository(
        impl: LogoutRepositoryImpl
    ): LogoutRepository

    // ── UseCase ──

    @Binds
    fun bindCheckAutoEasyLoginUseCase(
        impl: CheckAutoEasyLoginUseCaseImpl
    ): CheckAutoEasyLoginUseCase

    @Binds
    fun bindCheckAutoEasyLoginWithLogUseCase(
        impl: CheckAutoEasyLoginWithReasonUseCaseImpl
    ): CheckAutoEasyLoginWithReasonUseCase

    @Binds
    fun bindGetSplashThemeUseCase(
        impl: GetSplashThemeUseCaseImpl
    ): GetSplashThemeUseCase

    @Binds
    fun bindClearSplashThemeUseCase(
        impl: ClearSplashThemeUseCaseImpl
    ): ClearSplashThemeUseCase

    @Binds
    fun bindVerifyAndSyncLoginStatusUseCase(
        impl: VerifyAndSyncLoginStatusUseCaseImpl
    ): VerifyAndSyncLoginStatusUseCase

    @Binds
    fun bindCheckOnboardUseCase(
        impl: CheckOnboardingUseCaseImpl
    ): CheckOnboardingUseCase

    @Binds
    fun bindShowMarketSwitchNudgeUseCase(
        impl: ShowMarketSwitchNudgeUseCaseImpl
    ): ShowMarketSwitchNudgeUseCase

    /**
     * The logger follows the same unscoped pattern, so each consumer gets whatever instance
     * SplashLoggerImpl's own binding yields.
     */
    @Binds
    fun bindSplashLogger(
        impl: SplashLoggerImpl
    ): SplashLogger
}
