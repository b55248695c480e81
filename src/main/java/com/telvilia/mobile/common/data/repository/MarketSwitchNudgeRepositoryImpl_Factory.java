/*
 * Dagger factory that builds a MarketSwitchNudgeRepositoryImpl around the MarketSwitchDataSource
 * from its provider.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.MarketSwitchDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketSwitchNudgeRepositoryImpl_Factory implements Factory<MarketSwitchNudgeRepositoryImpl> {
    private Provider<MarketSwitchDataSource> sourceProvider;

    @Override
    public MarketSwitchNudgeRepositoryImpl get() {
        // The data source is fetched and a new repository is built on every call; nothing is
        // cached in this factory.
        return newInstance(sourceProvider.get());
    }

    public static MarketSwitchNudgeRepositoryImpl newInstance(MarketSwitchDataSource source) {
        return new MarketSwitchNudgeRepositoryImpl(source);
    }
}
