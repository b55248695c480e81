/*
 * Dagger factory that creates the model file name provider from a network client.
 */
package com.telvilia.mobile.domain.search.data.datasource.imagesearch.impl;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so this binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModelFileNameProviderImpl_Factory implements Factory<ModelFileNameProviderImpl> {
    private Provider networkProvider;

    @Override
    public ModelFileNameProviderImpl get() {
        // There is no caching here: every get() resolves the network provider and returns a new
        // ModelFileNameProviderImpl.
        return newInstance((CoupangNetwork) this.networkProvider.get());
    }

    public static ModelFileNameProviderImpl newInstance(CoupangNetwork coupangNetwork) {
        return new ModelFileNameProviderImpl(coupangNetwork);
    }
}
