/*
 * Dagger factory that builds GetSimilarProductDataSourceImpl from a typed network provider. get
 * fetches the client and passes it to newInstance, which creates a new instance each time.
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
public final class GetSimilarProductDataSourceImpl_Factory implements Factory<GetSimilarProductDataSourceImpl> {
    private Provider<CoupangNetwork> networkProvider;

    public static GetSimilarProductDataSourceImpl newInstance(CoupangNetwork coupangNetwork) {
        return new GetSimilarProductDataSourceImpl(coupangNetwork);
    }

    @Override
    public GetSimilarProductDataSourceImpl get() {
        return newInstance(this.networkProvider.get());
    }
}
