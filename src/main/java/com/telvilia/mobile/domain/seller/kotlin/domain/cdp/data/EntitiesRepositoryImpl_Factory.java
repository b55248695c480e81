/*
 * Builds the entities repository on top of the local page store, its only dependency. Each get()
 * resolves the store provider and returns a new repository, while newInstance accepts a store
 * directly.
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
public final class EntitiesRepositoryImpl_Factory implements Factory<EntitiesRepositoryImpl> {
    private Provider pagesLocalDataSource;

    public static EntitiesRepositoryImpl newInstance(PagesLocalDataSource pagesLocalDataSource) {
        return new EntitiesRepositoryImpl(pagesLocalDataSource);
    }

    @Override
    public EntitiesRepositoryImpl get() {
        return newInstance((PagesLocalDataSource) this.pagesLocalDataSource.get());
    }
}
