/*
 * Dagger factory that builds a RequestCategoryRepositoryImpl around the RequestCategoryDataSource
 * from its provider.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.RequestCategoryDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestCategoryRepositoryImpl_Factory implements Factory<RequestCategoryRepositoryImpl> {
    private Provider<RequestCategoryDataSource> sourceProvider;

    @Override
    public RequestCategoryRepositoryImpl get() {
        // A fresh repository is created on every get; this factory holds no instance.
        return newInstance(sourceProvider.get());
    }

    public static RequestCategoryRepositoryImpl newInstance(RequestCategoryDataSource source) {
        return new RequestCategoryRepositoryImpl(source);
    }
}
