/*
 * Builds the seller collection repository from the local page store, its only dependency. get()
 * resolves that provider and constructs a new repository each time, while newInstance accepts the
 * store directly.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SellerCollectionRepositoryImpl_Factory implements Factory<SellerCollectionRepositoryImpl> {
    private Provider pagesLocalDataSource;

    public static SellerCollectionRepositoryImpl newInstance(PagesLocalDataSource pagesLocalDataSource) {
        return new SellerCollectionRepositoryImpl(pagesLocalDataSource);
    }

    @Override
    public SellerCollectionRepositoryImpl get() {
        return newInstance((PagesLocalDataSource) this.pagesLocalDataSource.get());
    }
}
