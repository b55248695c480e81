/*
 * Dagger factory that builds a CommonListRepositoryImpl from a list data source and a schedulers
 * provider.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.CommonListDataSource;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonListRepositoryImpl_Factory implements Factory<CommonListRepositoryImpl> {
    private Provider<CommonListDataSource> sourceProvider;
    private Provider<SchedulersProvider> schedulersProvider;

    @Override
    public CommonListRepositoryImpl get() {
        // Both providers are resolved on each get and a new repository is created each time, so
        // any sharing must come from how this binding is scoped.
        return newInstance(sourceProvider.get(), schedulersProvider.get());
    }

    /**
     * Creates the repository directly from resolved dependencies; the order matches the
     * constructor, data source first and schedulers second.
     */
    public static CommonListRepositoryImpl newInstance(CommonListDataSource source, SchedulersProvider schedulersProvider) {
        return new CommonListRepositoryImpl(source, schedulersProvider);
    }
}
