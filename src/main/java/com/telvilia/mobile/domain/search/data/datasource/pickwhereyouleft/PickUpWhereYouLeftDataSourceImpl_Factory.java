/*
 * Dagger factory that builds the pick-up-where-you-left data source from a network client.
 */
package com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PickUpWhereYouLeftDataSourceImpl_Factory implements Factory<PickUpWhereYouLeftDataSourceImpl> {
    private Provider networkProvider;

    @Override
    public PickUpWhereYouLeftDataSourceImpl get() {
        // Every call resolves the provider and constructs a new data source; nothing is cached.
        return newInstance((CoupangNetwork) this.networkProvider.get());
    }

    /**
     * Lets callers that already hold a network client bypass the provider.
     */
    public static PickUpWhereYouLeftDataSourceImpl newInstance(CoupangNetwork coupangNetwork) {
        return new PickUpWhereYouLeftDataSourceImpl(coupangNetwork);
    }
}
