/*
 * Dagger factory that builds a RecentViewedProductsLoggerImpl from a CrashlyticsWrapper provider.
 */
package com.telvilia.mobile.domain.sdp.util;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentViewedProductsLoggerImpl_Factory implements Factory<RecentViewedProductsLoggerImpl> {
    private Provider<CrashlyticsWrapper> wrapperProvider;

    /**
     * Builds the logger directly from a wrapper already in hand, without going through the
     * provider.
     */
    public static RecentViewedProductsLoggerImpl newInstance(CrashlyticsWrapper crashlyticsWrapper) {
        return new RecentViewedProductsLoggerImpl(crashlyticsWrapper);
    }

    @Override
    public RecentViewedProductsLoggerImpl get() {
        return newInstance(wrapperProvider.get());
    }
}
