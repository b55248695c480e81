/*
 * Dagger factory for the singleton UELabelsLogger binding: get() resolves the application Context
 * and the concrete AdvertisingABTestImpl, in that order, and passes them to the companion module
 * method. UELabelsLogger is also one of the four inputs of the AdMetrics factory, and like that
 * factory this class keeps no instance of its own.
 */
package com.telvilia.mobile.domain.advertising;

import android.content.Context;

import com.telvilia.mobile.domain.advertising.abtest.AdvertisingABTestImpl;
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
public final class AdvertisingSingletonModule_Companion_ProvideUELabelsLoggerFactory implements Factory<UELabelsLogger> {
    private Provider<Context> contextProvider;
    private Provider<AdvertisingABTestImpl> abTestProvider;

    @Override
    public UELabelsLogger get() {
        return provideUELabelsLogger(this.contextProvider.get(), this.abTestProvider.get());
    }

    public static UELabelsLogger provideUELabelsLogger(Context context, AdvertisingABTestImpl advertisingABTestImpl) {
        return (UELabelsLogger) Preconditions.d(AdvertisingSingletonModule.Companion.provideUELabelsLogger(context, advertisingABTestImpl));
    }
}
