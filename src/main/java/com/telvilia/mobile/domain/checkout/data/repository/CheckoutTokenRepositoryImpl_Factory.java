/*
 * Dagger factory for CheckoutTokenRepositoryImpl: get pulls a CheckoutTokenRemoteDataSource from
 * sourceProvider and passes it to newInstance. Because newInstance calls the constructor, each get
 * call builds a new repository.
 */
package com.telvilia.mobile.domain.checkout.data.repository;

import com.telvilia.mobile.domain.checkout.data.datasource.CheckoutTokenRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckoutTokenRepositoryImpl_Factory implements Factory<CheckoutTokenRepositoryImpl> {
    private Provider<CheckoutTokenRemoteDataSource> sourceProvider;

    /**
     * Static, so it can build the repository from a data source the caller already holds without a
     * factory instance or provider.
     */
    public static CheckoutTokenRepositoryImpl newInstance(CheckoutTokenRemoteDataSource checkoutTokenRemoteDataSource) {
        return new CheckoutTokenRepositoryImpl(checkoutTokenRemoteDataSource);
    }

    @Override
    public CheckoutTokenRepositoryImpl get() {
        return newInstance(this.sourceProvider.get());
    }
}
