/*
 * Dagger factory for InternationalPhonePrefixRepositoryImpl: get asks sourceProvider for an
 * InternationalPhonePrefixRemoteDataSource and hands it to newInstance. Because newInstance calls
 * the constructor, every get returns a new repository.
 */
package com.telvilia.mobile.domain.checkout.data.repository;

import com.telvilia.mobile.domain.checkout.data.datasource.InternationalPhonePrefixRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InternationalPhonePrefixRepositoryImpl_Factory implements Factory<InternationalPhonePrefixRepositoryImpl> {
    private Provider<InternationalPhonePrefixRemoteDataSource> sourceProvider;

    public static InternationalPhonePrefixRepositoryImpl newInstance(InternationalPhonePrefixRemoteDataSource internationalPhonePrefixRemoteDataSource) {
        return new InternationalPhonePrefixRepositoryImpl(internationalPhonePrefixRemoteDataSource);
    }

    /**
     * Each call asks the provider again rather than caching either the data source or the
     * repository it builds.
     */
    @Override
    public InternationalPhonePrefixRepositoryImpl get() {
        return newInstance(this.sourceProvider.get());
    }
}
