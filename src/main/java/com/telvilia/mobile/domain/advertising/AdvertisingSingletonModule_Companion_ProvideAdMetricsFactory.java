/*
 * Dagger factory for the singleton AdMetrics binding. get() resolves four inputs in order, the
 * application Context, an AdMetricsStorage, the concrete AdvertisingABTestImpl and a
 * UELabelsLogger, and only then calls the companion module method. AdMetricsStorage and
 * UELabelsLogger are the same types built by two neighbouring factories in this package, so both
 * must be buildable before AdMetrics can be.
 */
package com.telvilia.mobile.domain.advertising;

import android.content.Context;

import com.telvilia.mobile.domain.advertising.abtest.AdvertisingABTestImpl;
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics;
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsStorage;
import com.telvilia.mobile.domain.advertising.logger.metrics.UELabelsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AdvertisingSingletonModule_Companion_ProvideAdMetricsFactory implements Factory<AdMetrics> {

    private Provider<Context> contextProvider;
    private Provider<AdMetricsStorage> storageProvider;
    /**
     * Asks for the implementation class rather than the AdvertisingABTest interface that other
     * factories here request.
     */
    private Provider<AdvertisingABTestImpl> abTestProvider;
    private Provider<UELabelsLogger> labelsLoggerProvider;

    @Override
    public AdMetrics get() {
        return provideAdMetrics(this.contextProvider.get(), this.storageProvider.get(), this.abTestProvider.get(), this.labelsLoggerProvider.get());
    }

    public static AdMetrics provideAdMetrics(Context context, AdMetricsStorage adMetricsStorage, AdvertisingABTestImpl advertisingABTestImpl, UELabelsLogger uELabelsLogger) {
        return (AdMetrics) Preconditions.d(AdvertisingSingletonModule.Companion.provideAdMetrics(context, adMetricsStorage, advertisingABTestImpl, uELabelsLogger));
    }
}
