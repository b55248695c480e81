/*
 * Builds the remote page source from the network client, a list and the page URL builder. It
 * resolves each provider on every get() and passes the values in that order.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PageRemoteDataSourceImpl_Factory implements Factory<PageRemoteDataSourceImpl> {
    private Provider network;
    private Provider list;
    private Provider pageUrlBuilder;

    /**
     * The list parameter is a raw List, so its element type is not checked at this point.
     */
    public static PageRemoteDataSourceImpl newInstance(CoupangNetwork network, List list, PageUrlBuilder pageUrlBuilder) {
        return new PageRemoteDataSourceImpl(network, list, pageUrlBuilder);
    }

    @Override
    public PageRemoteDataSourceImpl get() {
        return newInstance((CoupangNetwork) this.network.get(), (List) this.list.get(), (PageUrlBuilder) this.pageUrlBuilder.get());
    }
}
