/*
 * Registers the application-wide Hilt bindings for region and locale data, theme, tab menu, A/B
 * test and feature-flag defaults, startup initializers, deep links, fragment factories, analytics
 * logging and intro data. The interface members are @Binds declarations, which Dagger satisfies by
 * constructor-injecting the named implementation. The companion object holds @Provides factories.
 * Some of them build an anonymous implementation inline, and others fetch a component from a
 * DisparityComponentProvider by class and cast it. Everything is installed in SingletonComponent.
 * An @Singleton binding is created once for the life of that component and shared by every
 * injection site, while an unscoped one follows the scope of the class it resolves to.
 */
package com.telvilia.mobile.di

import android.content.Context
import android.util.Base64

import com.telvilia.mobile.BuildTargetProvider
import com.telvilia.mobile.appsflyer.AppsFlyerDeepLinkHandlerImpl
import com.telvilia.mobile.appsflyer.AppsFlyerInitializerImpl
import com.telvilia.mobile.appsflyer.AppsFlyerLoggerImpl
import com.telvilia.mobile.business.ecommerce.EcommerceTabMenuConfiguration
import com.telvilia.mobile.business.ecommerce.GnbBehaviorImpl
import com.telvilia.mobile.business.ecommerce.initializer.AppVersionInitializerImpl
import com.telvilia.mobile.business.ecommerce.initializer.IAppVersionInitializer
import com.telvilia.mobile.business.ecommerce.initializer.IAppsFlyerInitializer
import com.telvilia.mobile.business.ecommerce.initializer.IMemberInitializer
import com.telvilia.mobile.business.ecommerce.initializer.IMollyInitializer
import com.telvilia.mobile.business.ecommerce.initializer.MollyInitializerImpl
import com.telvilia.mobile.business.ecommerce.logging.AndroidBase64Encoder
import com.telvilia.mobile.business.ecommerce.logging.EncryptIdGenerator
import com.telvilia.mobile.business.ecommerce.logging.RSACipher
import com.telvilia.mobile.business.ecommerce.logging.SessionMetaDataProviderImpl
import com.telvilia.mobile.business.ecommerce.market.ABTestDefaultDataSourceImpl
import com.telvilia.mobile.business.ecommerce.market.FeatureFlagDefaultDataSourceImpl
import com.telvilia.mobile.common.account.SharedPcidProvider
import com.telvilia.mobile.common.account.UuidProvider
import com.telvilia.mobile.common.appsflyer.AppsFlyerDeepLinkHandler
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.di.provider.ConfigDrivenActivityProvider
import com.telvilia.mobile.common.i18n.region.FallbackDefaultLocaleProvider
import com.telvilia.mobile.common.i18n.region.RegionListProvider
import com.telvilia.mobile.common.module.AppsFlyerConfiguration
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.MarketingLoggerConfigurationParser
import com.telvilia.mobile.common.module.TabMenuDataSource
import com.telvilia.mobile.common.module.TabMenuDataSourceImpl
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.multisourcemap.datasource.ABTestDefaultDataSource
import com.telvilia.mobile.common.multisourcemap.datasource.FeatureFlagDefaultDataSource
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.file.AppConstants
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuConfiguration
import com.telvilia.mobile.config.ApplicationCodeDataSourceImpl
import com.telvilia.mobile.config.ApplicationThemeProviderImpl
import com.telvilia.mobile.config.BuildTargetProviderImpl
import com.telvilia.mobile.config.ConfigDrivenActivityProviderImpl
import com.telvilia.mobile.config.FallbackDefaultLocaleProviderImpl
import com.telvilia.mobile.config.RegionListProviderImpl
import com.telvilia.mobile.config.UuidProviderImpl
import com.telvilia.mobile.disparity.account.SharedPcidStore
import com.telvilia.mobile.disparity.config.InitializerList
import com.telvilia.mobile.disparity.intro.IntroDefault
import com.telvilia.mobile.domain.category.common.module.RluxCategoryNavigationConfiguration
import com.telvilia.mobile.domain.home.di.provider.HomeFragmentProvider
import com.telvilia.mobile.domain.home.di.provider.NoOperationPermissionDialogProvider
import com.telvilia.mobile.domain.home.di.provider.PermissionDialogProvider
import com.telvilia.mobile.domain.home.presentation.model.StartType
import com.telvilia.mobile.domain.home.presentation.view.fragment.HomeFragment
import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro
import com.telvilia.mobile.domain.intro.common.entrance.EntranceService
import com.telvilia.mobile.domain.intro.common.module.IntroFragmentProvider
import com.telvilia.mobile.domain.intro.common.region.DefaultRegionProvider
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore
import com.telvilia.mobile.domain.review.common.module.ReviewControlProvider
import com.telvilia.mobile.domain.startup.region.entrance.EntranceServiceProviderImpl
import com.telvilia.mobile.domain.startup.region.entrance.datasource.pref.GsonProvider
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroUrlProvider
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroUrlProviderImpl
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.view.SplashFragment
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionDataSource
import com.telvilia.mobile.logger.SessionMetaDataProvider
import com.telvilia.mobile.region.DefaultRegionProviderImpl
import com.telvilia.mobile.region.RegionDataStore
import com.telvilia.mobile.startup.InitializerProvider

import androidx.fragment.app.Fragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface CoupangApplicationSingletonModule {

    @Binds
    @Singleton
    fun bindUuidProvider(impl: UuidProviderImpl): UuidProvider

    /**
     * This binding has no scope, so each request gets a new RegionDataStore unless that class
     * declares its own scope. Check this before keeping state in it.
     */
    @Binds
    fun bindRegionStore(impl: RegionDataStore): RegionDataSource

    @Binds
    @Singleton
    fun bindRegionListProvider(impl: RegionListProviderImpl): RegionListProvider

    /**
     * Being a singleton, every logger that asks for session metadata reads from the same
     * SessionMetaDataProviderImpl instance.
     */
    @Binds
    @Singleton
    fun bindSessionMetaProvider(impl: SessionMetaDataProviderImpl): SessionMetaDataProvider

    /**
     * Like the other unscoped bindings here (intro URL, build target, application code, theme, A/B
     * test and feature-flag defaults), the lifetime of the object comes from the implementation
     * class, not from this module.
     */
    @Binds
    fun bindDefaultRegionProvider(impl: DefaultRegionProviderImpl): DefaultRegionProvider

    @Binds
    fun bindIntroUrlProvider(impl: IntroUrlProviderImpl): IntroUrlProvider

    @Binds
    @Singleton
    fun bindTabMenuDataSource(impl: TabMenuDataSourceImpl): TabMenuDataSource

    @Binds
    fun bindBuildTargetProvider(impl: BuildTargetProviderImpl): BuildTargetProvider

    @Binds
    fun bindApplicationCodeDataSource(impl: ApplicationCodeDataSourceImpl): ApplicationCodeDataSource

    @Binds
    @Singleton
    fun bindFallbackDefaultLocaleProvider(impl: FallbackDefaultLocaleProviderImpl): FallbackDefaultLocaleProvider

    @Binds
    fun bindApplicationThemeProvider(impl: ApplicationThemeProviderImpl): ApplicationThemeProvider

    /**
     * Every TabMenuConfiguration injection in the app resolves to EcommerceTabMenuConfiguration
     * through this one binding. Changing the tab menu variant means changing only this line.
     */
    @Binds
    @Singleton
    fun bindTabMenuConfiguration(impl: EcommerceTabMenuConfiguration): TabMenuConfiguration

    @Binds
    fun bindABTestDefaultDataSource(impl: ABTestDefaultDataSourceImpl): ABTestDefaultDataSource

    @Binds
    fun bindFeatureFlagDefaultDataSource(impl: FeatureFlagDefaultDataSourceImpl): FeatureFlagDefaultDataSource

    /**
     * The three startup initializers are singletons, so any state an initializer keeps after it
     * runs is seen by later injections instead of being rebuilt.
     */
    @Binds
    @Singleton
    fun bindAppsFlyerInitializer(impl: AppsFlyerInitializerImpl): IAppsFlyerInitializer

    @Binds
    @Singleton
    fun bindMollyInitializer(impl: MollyInitializerImpl): IMollyInitializer

    @Binds
    @Singleton
    fun bindAppVersionInitializer(impl: AppVersionInitializerImpl): IAppVersionInitializer

    /**
     * PermissionDialogProvider is always satisfied by NoOperationPermissionDialogProvider, shared
     * as one instance across the app.
     */
    @Binds
    @Singleton
    fun bindNoOperationPermissionDialogProvider(impl: NoOperationPermissionDialogProvider): PermissionDialogProvider

    @Binds
    @Singleton
    fun bindConfigDrivenActivityProvider(impl: ConfigDrivenActivityProviderImpl): ConfigDrivenActivityProvider

    @Binds
    @Singleton
    fun bindGnbBehavior(impl: GnbBehaviorImpl): GnbBehavior

    @Binds
    @Singleton
    fun bindAppsFlyerDeepLinkHandler(impl: AppsFlyerDeepLinkHandlerImpl): AppsFlyerDeepLinkHandler

    companion object {
        /**
         * Returns an anonymous AppConstants whose only member is a fixed file provider id string.
         * It is built once and shared.
         */
        @Singleton
        @Provides
        fun provideAppConstants(
        ): AppConstants {
            return object : AppConstants {
                override val fileProviderId: String = "com.telvilia.fileprovider"
            }
        }

        /**
         * Looks up the component registered under SharedPcidStore and casts it. If that component
         * does not implement SharedPcidProvider, the cast throws ClassCastException the first time
         * this singleton is requested. After the first success, the lookup is not repeated.
         */
        @Singleton
        @Provides
        fun provideSharedPcidProvider(
            sharedPcidStoreProvider: DisparityComponentProvider<SharedPcidProvider>,
        ): SharedPcidProvider {
            return sharedPcidStoreProvider.get(SharedPcidStore::class.java) as SharedPcidProvider
        }

        /**
         * Unscoped, so the InitializerList lookup and cast run again on every injection of
         * InitializerProvider.
         */
        @Provides
        fun provideInitializerProvider(
            initializerListProvider: DisparityComponentProvider<InitializerProvider>,
        ): InitializerProvider {
            return initializerListProvider.get(InitializerList::class.java) as InitializerProvider
        }

        /**
         * The factory object is a singleton, but each get call creates a fresh SplashFragment
         * through newInstance, passing startingPush, referrer and appExecuteType straight through.
         */
        @Provides
        @Singleton
        fun provideIntroFragmentProvider(
        ): IntroFragmentProvider {
            return object : IntroFragmentProvider {
                override fun get(startingPush: Boolean, referrer: String, appExecuteType: String): SplashFragment {
                    return SplashFragment.newInstance(startingPush, referrer, appExecuteType)
                }
            }
        }

        /**
         * Same pattern for the home screen: one shared factory, and a new HomeFragment on each
         * get. The vo and startType arguments are forwarded as given, including null.
         */
        @Provides
        @Singleton
        fun provideHomeFragmentProvider(): HomeFragmentProvider {
            return object : HomeFragmentProvider {
                override fun get(vo: HomeSectionVO?, startType: StartType?): Fragment {
                    return HomeFragment.newInstance(vo, startType)
                }
            }
        }

        /**
         * Unlike SharedPcidStore, the lookup key here is the interface class itself, so the
         * component must be registered under IMemberInitializer.
         */
        @Singleton
        @Provides
        fun provideMemberInitializer(
            memberInitializerProvider: DisparityComponentProvider<IMemberInitializer>,
        ): IMemberInitializer {
            return memberInitializerProvider.get(IMemberInitializer::class.java) as IMemberInitializer
        }

        /**
         * Also keyed by the interface class. The cast result is cached as a singleton, so the
         * component is fetched only once.
         */
        @Singleton
        @Provides
        fun provideNotificationIconStore(
            notificationIconStoreProvider: DisparityComponentProvider<NotificationIconStore>,
        ): NotificationIconStore {
            return notificationIconStoreProvider.get(NotificationIconStore::class.java) as NotificationIconStore
        }

        /**
         * Built once. The marketing vendor flag is read and parsed only on first injection, so
         * later flag changes never reach this logger while the application component lives. The
         * parsed configuration is filtered to AppsFlyerConfiguration entries and the first one is
         * kept. A null parse result, null logModules or no AppsFlyer entry all end as a null
         * configuration.
         */
        @Provides
        @Singleton
        fun provideAppsFlyerLogger(
            @ApplicationContext context: Context,
            regionBehaviorProvider: RegionBehaviorProvider,
            crashlyticsWrapper: CrashlyticsWrapper,
            featureFlagMap: FeatureFlagMap,
        ): AppsFlyerLogger {
            // IDs are encrypted with the RSA public key of the AppsFlyer entry in the marketing logger configuration
            val appsFlyerConfiguration = featureFlagMap.get(CommonFeatureFlag.getMarketingVendorConfigsKey())
                .let { MarketingLoggerConfigurationParser().parse(it) }
                ?.let { config ->
                    config.logModules?.filterIsInstance(
                        AppsFlyerConfiguration::class.java,
                    )?.firstOrNull()
                }
            // The key text is decoded with Base64.DEFAULT before it reaches RSACipher, and
            // Android's decoder throws IllegalArgumentException on badly padded input. The encoder
            // uses NO_WRAP, so encoded IDs come out as one line with no line terminators. The key
            // version string travels with the generator next to the cipher.
            return AppsFlyerLoggerImpl(
                context,
                regionBehaviorProvider,
                EncryptIdGenerator(
                    RSACipher(
                        Base64.decode(appsFlyerConfiguration?.encryptionKey ?: "", Base64.DEFAULT),
                        ByteArray(0),
                    ),
                    AndroidBase64Encoder(
                        Base64.NO_WRAP,
                        crashlyticsWrapper,
                    ),
                    appsFlyerConfiguration?.encryptionKeyVersion ?: "",
                ),
            )
        }

        /**
         * Parses the IntroDefault response text into JsonIntro once with the shared Gson instance.
         * The JSON must match JsonIntro's fields, and malformed text makes Gson throw when this
         * singleton is first injected.
         */
        @Singleton
        @Provides
        fun provideJsonIntro(
            introDefaultProvider: DisparityComponentProvider<IntroDefault>,
            abTestMap: ABTestMap,
        ): JsonIntro {
            return GsonProvider.gson.fromJson(
                introDefaultProvider.get(IntroDefault::class.java).response,
                JsonIntro::class.java,
            )
        }

        /**
         * EntranceServiceProviderImpl is used only as a factory. provide() builds the
         * EntranceService from the region behavior, network and intro repository, and only that
         * result is kept as the singleton.
         */
        @Singleton
        @Provides
        fun provideEntranceService(
            regionBehaviorProvider: RegionBehaviorProvider,
            network: CoupangNetwork,
            loadIntroRepository: LoadIntroRepository,
        ): EntranceService {
            return EntranceServiceProviderImpl(regionBehaviorProvider, network, loadIntroRepository).provide()
        }

        /**
         * A constant configuration: hideBackButton always returns false for every caller.
         */
        @Provides
        @Singleton
        fun bindRluxCategoryNavigationConfiguration(): RluxCategoryNavigationConfiguration {
            return object : RluxCategoryNavigationConfiguration {
                override fun hideBackButton(): Boolean {
                    return false
                }
            }
        }

        /**
         * A constant configuration as well: enableNextPage always returns true, so every consumer
         * is allowed to move to the next page.
         */
        @Provides
        @Singleton
        fun provideReviewControlProvider(): ReviewControlProvider {
            return object : ReviewControlProvider {
                override fun enableNextPage(): Boolean {
                    return true
                }
            }
        }
    }
}
