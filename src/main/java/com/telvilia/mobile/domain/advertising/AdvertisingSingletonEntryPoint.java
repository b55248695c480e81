/*
 * Hilt entry point in the singleton component that lets code that is not injected reach ten
 * advertising services: loggers and trackers, shared preferences, the initializer, a mini SDP
 * handler, a DCO wrapper, the A/B test, a font scale provider and a viewable impression wrapper.
 * Each getter returns whatever the singleton component binds for that type.
 */
package com.telvilia.mobile.domain.advertising;

import com.telvilia.mobile.common.wrapper.AdBatchLoggerWrapper;
import com.telvilia.mobile.common.wrapper.AdDcoWrapper;
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;
import com.telvilia.mobile.domain.advertising.logger.AdSDPTracker;
import com.telvilia.mobile.domain.advertising.logger.DcoTrackingLogger;
import com.telvilia.mobile.domain.advertising.minisdp.MiniSdpHandler;
import com.telvilia.mobile.domain.advertising.view.widget.DcoFontScaleInfoProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface AdvertisingSingletonEntryPoint {

    @NotNull
    AdBatchLoggerWrapper getAdBatchLoggerWrapper();

    @NotNull
    AdSharedPref getAdSharedPref();

    // Typed as the interface, so callers see only setup, dcoDeferredInit and updateAdInfo.
    @NotNull
    AdvertisingInitializer getAdvertisingInitializer();

    @NotNull
    DcoTrackingLogger getDcoTrackingLogger();

    @NotNull
    MiniSdpHandler getMiniSdpHandler();

    @NotNull
    AdSDPTracker getAdSDPTracker();

    @NotNull
    AdDcoWrapper getAdDcoWrapper();

    @NotNull
    AdvertisingABTest getAdvertisingABTest();

    @NotNull
    DcoFontScaleInfoProvider getDcoFontScaleInfoProvider();

    @NotNull
    ViewableImpressionWrapper getViewableImpressionWrapper();

}
