/*
 * Dagger factory that builds OptionTablePopupDataSourceImpl from a typed SdpNetwork provider. get
 * fetches the network and delegates to newInstance.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.data.network.SdpNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptionTablePopupDataSourceImpl_Factory implements Factory<OptionTablePopupDataSourceImpl> {
    private Provider<SdpNetwork> networkProvider;

    public static OptionTablePopupDataSourceImpl newInstance(SdpNetwork sdpNetwork) {
        return new OptionTablePopupDataSourceImpl(sdpNetwork);
    }

    @Override
    public OptionTablePopupDataSourceImpl get() {
        // Each call creates a separate data source instance.
        return newInstance(this.networkProvider.get());
    }
}
