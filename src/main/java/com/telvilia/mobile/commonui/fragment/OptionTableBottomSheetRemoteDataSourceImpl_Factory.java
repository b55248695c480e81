/*
 * Supplies the remote option table data source, built around a network object.
 */
package com.telvilia.mobile.commonui.fragment;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OptionTableBottomSheetRemoteDataSourceImpl_Factory implements Factory<OptionTableBottomSheetRemoteDataSourceImpl> {
    private Provider<CoupangNetwork> networkProvider;

    public static OptionTableBottomSheetRemoteDataSourceImpl newInstance(CoupangNetwork network) {
        return new OptionTableBottomSheetRemoteDataSourceImpl(network);
    }

    @Override
    public OptionTableBottomSheetRemoteDataSourceImpl get() {
        // Each get call pulls a network object from networkProvider and builds a new data source
        // with it, so the data sources share only what that provider shares.
        return newInstance((CoupangNetwork)this.networkProvider.get());
    }
}
