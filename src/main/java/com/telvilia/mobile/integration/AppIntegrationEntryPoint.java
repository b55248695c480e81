/*
 * A Hilt entry point that lets code Hilt does not inject pull application-wide dependencies by
 * calling these getters, usually through EntryPoints.get with the application context. Hilt
 * generates the implementation, and each getter returns whatever binding the singleton graph
 * provides for that type. Every getter is marked not-null, and Dagger rejects the graph at build
 * time if any of these types lacks a binding.
 */
package com.telvilia.mobile.integration;

import com.telvilia.mobile.BuildTargetProvider;
import com.telvilia.mobile.abtest.extentions.ABTestManager;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.i18n.I18nBehavior;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.module.CachedABTestSharedPref;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider;
import com.telvilia.mobile.domain.intro.common.entrance.EntranceService;
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.logger.CurrentTimeProvider;
import com.telvilia.mobile.logger.SessionMetaDataProvider;
import com.telvilia.mobile.network.ConnectionWarmer;
import com.telvilia.mobile.platform.member.biz.core.login.network.CacheLanguageConfigurationProvider;
import com.telvilia.mobile.startup.InitializerProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Installing in SingletonComponent means only bindings reachable from the application-level graph
 * can satisfy these getters.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AppIntegrationEntryPoint {

    @NotNull
    ABTestManager getAbTestManager();

    @NotNull
    CoupangNetwork getNetwork();

    @NotNull
    CachedABTestSharedPref getCachedABTestSharedPref();

    @NotNull
    I18nBehavior getI18nBehavior();

    @NotNull
    EntranceService getEntranceService();

    @NotNull
    LoadIntroRepository getLoadIntroRepository();

    @NotNull
    BuildTargetProvider getBuildTargetProvider();

    @NotNull
    ConnectionWarmer getConnectionWarmer();

    @NotNull
    DeviceUser getDeviceUser();

    @NotNull
    CacheLanguageConfigurationProvider getCacheLanguageConfigurationProvider();

    @NotNull
    AppLaunchLogger getAppLaunchLogger();

    /**
     * The method name differs from its type, but without a qualifier it returns the plain
     * CurrentTimeProvider binding from the logger package.
     */
    @NotNull
    CurrentTimeProvider getMollyCurrentTimeProvider();

    @NotNull
    LocaleBehaviorProvider getLocaleBehaviorProvider();

    /**
     * Exposes the logger package's SessionMetaDataProvider, whose provide call is declared
     * non-null.
     */
    @NotNull
    SessionMetaDataProvider getSessionMetaDataProvider();

    @NotNull
    RegionBehaviorProvider getRegionBehaviorProvider();

    @NotNull
    FeatureFlagMap getFeatureFlagMap();

    @NotNull
    ABTestMap getAbTestMap();

    @NotNull
    InitializerProvider getInitializerProvider();

    /**
     * The return type is the GoogleAdvertisingIdProvider wrapper from the common package, not a
     * Google library class.
     */
    @NotNull
    GoogleAdvertisingIdProvider getAdvertisingIdProvider();
}
