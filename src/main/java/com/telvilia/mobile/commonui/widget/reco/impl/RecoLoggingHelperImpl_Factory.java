/*
 * Dagger factory that builds RecoLoggingHelperImpl from a Fragment: get takes the fragment from
 * the stored provider and hands it to newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.commonui.widget.reco.impl;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecoLoggingHelperImpl_Factory implements Factory<RecoLoggingHelperImpl> {

    public static RecoLoggingHelperImpl newInstance(Fragment fragment) {
        return new RecoLoggingHelperImpl(fragment);
    }

    @Override
    public RecoLoggingHelperImpl get() {
        // The provider is raw, so get returns Object and the cast to Fragment is needed.
        return newInstance((Fragment) this.fragmentProvider.get());
    }

    private Provider fragmentProvider;
}
