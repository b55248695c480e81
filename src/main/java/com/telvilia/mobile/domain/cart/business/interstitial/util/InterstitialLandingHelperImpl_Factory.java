/*
 * Dagger factory that builds an InterstitialLandingHelperImpl from one stored provider.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterstitialLandingHelperImpl_Factory implements Factory<InterstitialLandingHelperImpl> {
    private Provider provider;

    public static InterstitialLandingHelperImpl newInstance(javax.inject.Provider provider) {
        return new InterstitialLandingHelperImpl(provider);
    }

    @Override // javax.inject.Provider
    public InterstitialLandingHelperImpl get() {
        // The provider object itself is passed to the constructor, with no value taken from it
        // here, so get() does not resolve the helper's dependency.
        return newInstance(this.provider);
    }
}
