/*
 * Registers intro and startup dependencies in the application-wide Hilt component. The interface's
 * abstract @Binds methods map each interface to an implementation that Dagger constructs itself.
 * The companion's @Provides methods build objects by hand where arguments or fixed values are
 * needed. Pending-log storage forms a chain: the singleton data store feeds each new
 * PendingLogRepository, which in turn feeds each new IntroLogger. The module also supplies the
 * intro response validator and a network interceptor labelled with the intro domain.
 */
package com.telvilia.mobile.domain.intro.module

import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.data.sharedpref.MarketSwitchPreference
import com.telvilia.mobile.common.data.sharedpref.MarketSwitchPreferenceImpl
import com.telvilia.mobile.common.i18n.locale.SystemLanguageProvider
import com.telvilia.mobile.common.i18n.locale.SystemLanguageProviderImpl
import com.telvilia.mobile.common.i18n.locale.SystemLocaleProvider
import com.telvilia.mobile.common.i18n.locale.SystemLocaleProviderImpl
import com.telvilia.mobile.common.logger.SchemeModelSenderImpl
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry
import com.telvilia.mobile.domain.intro.AppExecuteTypeProviderImpl
import com.telvilia.mobile.domain.intro.common.deeplink.SplashRemoteIntentBuilder
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger
import com.telvilia.mobile.domain.intro.common.module.AppExecuteTypeProvider
import com.telvilia.mobile.domain.intro.common.module.IntroModelProvider
import com.telvilia.mobile.domain.intro.common.module.LocaleSelectionFragmentProvider
import com.telvilia.mobile.domain.intro.common.region.MarketPreferenceInitializer
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository
import com.telvilia.mobile.domain.intro.common.repository.OnboardingAvailabilityChecker
import com.telvilia.mobile.domain.intro.deeplink.SplashRemoteIntentBuilderImpl
import com.telvilia.mobile.domain.intro.di.provider.IntroModelProviderImpl
import com.telvilia.mobile.domain.intro.malfunction.IntroValidationEntry
import com.telvilia.mobile.domain.intro.region.MarketPreferenceInitializerImpl
import com.telvilia.mobile.domain.startup.onboarding.repository.OnboardingAvailabilityCheckerImpl
import com.telvilia.mobile.domain.startup.region.logger.IntroLoggerImpl
import com.telvilia.mobile.domain.startup.region.repository.PendingLogRepository
import com.telvilia.mobile.domain.startup.region.repository.PendingLogRepositoryImpl
import com.telvilia.mobile.domain.startup.region.repository.datastore.PendingLogDataStore
import com.telvilia.mobile.domain.startup.region.repository.datastore.PendingLogLocalDataStore
import com.telvilia.mobile.domain.startup.region.view.IntroFragment
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.FallbackLoggerImpl
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.IntroErrorLogger
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.IntroErrorLoggerSend
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.LatencyLogger
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.LatencyTrackerLogger
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.LoadIntroRepositoryImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.data.sharedpref.LanguageSelectionSharedPreference
import com.telvilia.mobile.domain.startup.splash.mvvm.data.sharedpref.LanguageSelectionSharedPreferenceImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.ABListInfo
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.ABListPreferenceInfo
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.IntroLogSender
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.IntroLogSenderImpl
import com.telvilia.mobile.platform.featureflag.logger.FallbackLogger

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.LinkedHashSet

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
interface IntroSingletonModule {
    @Binds
    fun bindSplashLogSender(impl: IntroLogSenderImpl): IntroLogSender

    @Binds
    fun bindIntroModelProvider(impl: IntroModelProviderImpl): IntroModelProvider

    @Binds
    fun bindABListInfo(impl: ABListPreferenceInfo): ABListInfo

    @Binds
    fun bindSplashRemoteIntentBuilder(impl: SplashRemoteIntentBuilderImpl): SplashRemoteIntentBuilder

    @Binds
    fun bindAppExecuteTypeProvider(impl: AppExecuteTypeProviderImpl): AppExecuteTypeProvider

    @Binds
    fun bindFallbackLogger(impl: FallbackLoggerImpl): FallbackLogger

    @Binds
    fun bindSystemLocaleProvider(impl: SystemLocaleProviderImpl): SystemLocaleProvider

    @Binds
    fun bindSystemLanguageProvider(impl: SystemLanguageProviderImpl): SystemLanguageProvider

    @Binds
    fun provideMarketPreferenceInitializer(impl: MarketPreferenceInitializerImpl): MarketPreferenceInitializer

    @Binds
    fun provideMarketSwitchPreference(impl: MarketSwitchPreferenceImpl): MarketSwitchPreference

    @Binds
    @Singleton
    fun bindLatencyLogger(impl: LatencyTrackerLogger): LatencyLogger

    @Binds
    @Singleton
    fun bindLoadIntroRepository(impl: LoadIntroRepositoryImpl): LoadIntroRepository

    @Binds
    @Singleton
    fun bindLanguageSelectionSharedPreference(impl: LanguageSelectionSharedPreferenceImpl): LanguageSelectionSharedPreference

    /**
     * A single store matters because PendingLogRepository below is unscoped: every repository
     * instance wraps this same store, so all pending logs are kept in one place.
     */
    @Binds
    @Singleton
    fun bindPendingLogDataStore(impl: PendingLogLocalDataStore): PendingLogDataStore

    companion object {
        @Provides
        fun provideLocaleSelectionFragmentProvider(): LocaleSelectionFragmentProvider {
            return object : LocaleSelectionFragmentProvider {
                /**
                 * Each get() call builds a new IntroFragment rather than reusing an earlier one.
                 */
                override fun get(): Fragment = IntroFragment()
            }
        }

        @Provides
        fun provideValidationEntry(): EcommerceValidationEntry {
            // IntroValidationEntry holds no fields, so creating a new one per injection costs
            // nothing in shared state.
            return IntroValidationEntry()
        }

        @Provides
        fun provideIntroLogger(pendingLogRepository: PendingLogRepository): IntroLogger {
            // A new SchemeModelSenderImpl is created for each IntroLogger, while the repository
            // passed in wraps the singleton PendingLogDataStore.
            return IntroLoggerImpl(SchemeModelSenderImpl(), pendingLogRepository)
        }

        @Provides
        fun provideAbnormalApiValidationInterceptor(apiValidatorProvider: EcommerceAbnormalApiValidatorProvider): EcommerceAbnormalApiValidationInterceptor {
            // The named arguments pass the injected validator provider and the fixed domain label
            // intro to the interceptor.
            return EcommerceAbnormalApiValidationInterceptor(apiValidatorProvider = apiValidatorProvider, domain = "intro")
        }

        @Provides
        fun provideIntroErrorLogger(abtestSharedPref: ABTestSharedPref): IntroErrorLogger {
            // The logger is given the fixed name Intro and the A/B test preferences injected here.
            return IntroErrorLoggerSend(
                name = "Intro",
                abTestSharedPref = abtestSharedPref
            )
        }

        @Provides
        fun provideIntentBuilders(): Set<@JvmSuppressWildcards IntentBuilder> {
            // LinkedHashSet keeps insertion order, so any builder added later would be iterated
            // after the splash one.
            val set = LinkedHashSet<IntentBuilder>()
            set.add(SplashRemoteIntentBuilder.create())
            return set
        }

        @Provides
        fun providePendingLogRepository(pendingLogDataStore: PendingLogDataStore): PendingLogRepository {
            return PendingLogRepositoryImpl(pendingLogDataStore = pendingLogDataStore)
        }

        @Provides
        fun provideOnboardingAvailabilityChecker(): OnboardingAvailabilityChecker {
            // The preference object comes from getInstance() rather than from the graph, and a new
            // checker is built around it on each injection.
            return OnboardingAvailabilityCheckerImpl(sharedPref = CoupangSharedPref.getInstance())
        }
    }
}
