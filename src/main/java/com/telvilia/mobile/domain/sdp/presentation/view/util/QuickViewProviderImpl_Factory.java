/*
 * Dagger factory for QuickViewProviderImpl, which takes an Activity provider and a network object.
 * get() passes the Activity provider itself rather than an Activity, so the Activity is only
 * resolved when QuickViewProviderImpl asks for it, while the network object is fetched from
 * networkProvider once per get() call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import android.app.Activity;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class QuickViewProviderImpl_Factory implements Factory<QuickViewProviderImpl> {
    private Provider<CoupangNetwork> networkProvider;
    private Provider<Activity> providerProvider;

    public static QuickViewProviderImpl newInstance(javax.inject.Provider<Activity> provider, CoupangNetwork coupangNetwork) {
        return new QuickViewProviderImpl(provider, coupangNetwork);
    }

    @Override
    public QuickViewProviderImpl get() {
        return newInstance(this.providerProvider, this.networkProvider.get());
    }
}
