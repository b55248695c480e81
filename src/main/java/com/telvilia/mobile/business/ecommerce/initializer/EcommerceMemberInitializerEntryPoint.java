/*
 * Hilt entry point that gives code outside constructor or field injection access to app-wide
 * bindings. Because it is installed in SingletonComponent, it is obtained from the
 * application-level component, for example through EntryPointAccessors.fromApplication. Each
 * getter returns whatever the graph binds for its type. The bindings cover configuration,
 * networking, signing, locale and region, logging, notifications, home and cart data, experiments
 * and feature flags, and crash reporting. The interface holds no state of its own; every value
 * comes from the component it is retrieved from.
 */
package com.telvilia.mobile.business.ecommerce.initializer;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.configuration.ContextConfigurationUpdater;
import com.telvilia.mobile.common.di.module.PackageName;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.Interceptor.SignatureHeaderOkHttpInterceptor;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.eats.common.data.repository.EatsLiteConfigurationRepository;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationModelProvider;
import com.telvilia.mobile.domain.notification.interfaces.module.SnSNotificationManager;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepository;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.signature.SignatureSdkFacade;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface EcommerceMemberInitializerEntryPoint {

    /**
     * Dagger checks each getter while building the component, so a missing binding for any of
     * these types fails the build, not the call.
     */
    @NotNull
    ApplicationCodeDataSource getApplicationCodeDataSource();

    @NotNull
    HostUrlsProvider getHostUrlsProvider();

    @NotNull
    DeviceUser getDeviceUser();

    @NotNull
    ContextConfigurationUpdater getContextConfigurationUpdater();

    @NotNull
    NetworkUtilProvider getNetworkUtilProvider();

    /**
     * The return type is the concrete interceptor class, so the graph must bind
     * SignatureHeaderOkHttpInterceptor itself, not only the generic OkHttp Interceptor type.
     */
    @NotNull
    SignatureHeaderOkHttpInterceptor getSignatureHeaderOkHttpInterceptor();

    @NotNull
    LocaleBehaviorProvider getLocaleBehaviorProvider();

    @NotNull
    RegionBehaviorProvider getRegionBehaviorProvider();

    @NotNull
    MarketingAnalyticLogger getMarketingAnalyticLogger();

    @NotNull
    AppLaunchLogger getAppLaunchLogger();

    @NotNull
    AppsFlyerLogger getAppsFlyerLogger();

    @NotNull
    FirebaseAnalyticsLogger getFirebaseAnalyticsLogger();

    @PackageName
    @NotNull
    String getPackageName();

    @NotNull
    LinkParser getLinkParser();

    @NotNull
    SnSNotificationManager getSnSNotificationManager();

    @NotNull
    NotificationModelProvider getNotificationModelProvider();

    @NotNull
    EngModeWrapper getEngModeWrapper();

    @NotNull
    ReferrerStore getReferrerStore();

    @NotNull
    HomeDataStore getHomeDataStore();

    @NotNull
    PushBehavior getPushBehavior();

    @NotNull
    CountBadgeHandler getCountBadgeHandler();

    @NotNull
    CartModelProvider getCartModelProvider();

    @NotNull
    SchemeHandler getSchemeHandler();

    @NotNull
    SignatureSdkFacade getSignatureSdkFacade();

    /**
     * The A/B-test map and the feature-flag map are separate bindings. Code that checks both must
     * fetch each one through its own getter.
     */
    @NotNull
    ABTestMap getAbTestMap();

    @NotNull
    FeatureFlagMap getFeatureFlagMap();

    @NotNull
    ExposurePresenter getExposurePresenter();

    @NotNull
    CrashlyticsWrapper getCrashlyticsWrapper();

    @NotNull
    EatsLiteConfigurationRepository getEatsLiteConfigurationRepository();

    /**
     * Time lookups go through the injected provider, so callers see whatever clock implementation
     * the graph binds.
     */
    @NotNull
    CurrentTimeProvider getCurrentTimeProvider();

    @NotNull
    UTNudgeExposureConditionRepository getUtNudgeExposureConditionRepository();
}
