/*
 * Dagger factory for the singleton AdMetricsStorage binding: get() takes the application Context
 * from its provider and hands it to the companion module method. The scope name is only recorded
 * as metadata; this class keeps no instance, so each direct get() calls the module method again.
 */
package com.telvilia.mobile.domain.advertising;

import android.content.Context;

import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AdvertisingSingletonModule_Companion_ProvideAdMetricsStorageFactory implements Factory<AdMetricsStorage> {

    private Provider<Context> contextProvider;

    @Override
    public AdMetricsStorage get() {
        return provideAdMetricsStorage(this.contextProvider.get());
    }

    public static AdMetricsStorage provideAdMetricsStorage(Context context) {
        return (AdMetricsStorage) Preconditions.d(AdvertisingSingletonModule.Companion.provideAdMetricsStorage(context));
    }
}
