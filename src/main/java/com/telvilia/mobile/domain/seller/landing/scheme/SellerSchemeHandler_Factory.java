/*
 * Creates SellerSchemeHandler instances for Dagger. get asks the provider for a
 * NetworkUtilProvider on every call and builds a new handler through newInstance, so each call
 * returns a distinct handler. newInstance is static, so code that already holds a
 * NetworkUtilProvider can build a handler without a factory.
 */
package com.telvilia.mobile.domain.seller.landing.scheme;

import com.telvilia.mobile.common.network.NetworkUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerSchemeHandler_Factory implements Factory<SellerSchemeHandler> {
    private final Provider<NetworkUtilProvider> networkUtilProvider;

    public SellerSchemeHandler_Factory(Provider<NetworkUtilProvider> networkUtilProvider) {
        this.networkUtilProvider = networkUtilProvider;
    }

    @Override
    public SellerSchemeHandler get() {
        return newInstance(networkUtilProvider.get());
    }

    public static SellerSchemeHandler newInstance(NetworkUtilProvider networkUtilProvider) {
        return new SellerSchemeHandler(networkUtilProvider);
    }
}
