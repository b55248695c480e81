/*
 * Dagger factory that builds a CategoriesRepositoryImpl around the CategoriesDataSource taken from
 * its provider.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.CategoriesDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoriesRepositoryImpl_Factory implements Factory<CategoriesRepositoryImpl> {
    private Provider<CategoriesDataSource> sourceProvider;

    @Override
    public CategoriesRepositoryImpl get() {
        // A fresh repository is returned on every get; no instance is cached here.
        return newInstance(sourceProvider.get());
    }

    public static CategoriesRepositoryImpl newInstance(CategoriesDataSource source) {
        return new CategoriesRepositoryImpl(source);
    }
}
