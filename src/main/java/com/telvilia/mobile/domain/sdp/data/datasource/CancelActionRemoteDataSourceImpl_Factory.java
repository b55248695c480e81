/*
 * Dagger factory that builds CancelActionRemoteDataSourceImpl from a typed network provider. get
 * fetches the client and passes it to newInstance, which creates a new instance on each call.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelActionRemoteDataSourceImpl_Factory implements Factory<CancelActionRemoteDataSourceImpl> {
    /**
     * The provider is typed, so get needs no cast.
     */
    private Provider<CoupangNetwork> networkProvider;

    public static CancelActionRemoteDataSourceImpl newInstance(CoupangNetwork coupangNetwork) {
        return new CancelActionRemoteDataSourceImpl(coupangNetwork);
    }

    @Override
    public CancelActionRemoteDataSourceImpl get() {
        return newInstance(this.networkProvider.get());
    }
}
