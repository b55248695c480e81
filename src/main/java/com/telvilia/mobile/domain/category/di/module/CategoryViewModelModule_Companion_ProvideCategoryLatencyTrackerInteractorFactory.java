/*
 * Provides the LatencyInteractor marked with the CategoryLatencyTracker qualifier, recorded as
 * ViewModel-scoped. get reads a TTILoggerProvider from the stored provider and passes it to the
 * static method. The static method builds the interactor through
 * CategoryViewModelModule.Companion.
 */
package com.telvilia.mobile.domain.category.di.module;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.tti.TTILoggerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.telvilia.mobile.domain.category.di.qualifier.CategoryLatencyTracker")
@DaggerGenerated
public final class CategoryViewModelModule_Companion_ProvideCategoryLatencyTrackerInteractorFactory implements 
        Factory<LatencyInteractor> {
    /**
     * This provider is queried on every get call rather than once, so each interactor is built
     * from the logger provider it returns at that moment.
     */
    private Provider<TTILoggerProvider> ttiLoggerProvider;

    @Override
    public LatencyInteractor get() {
        return provideLatencyInteractor(ttiLoggerProvider.get());
    }

    public static LatencyInteractor provideLatencyInteractor(final TTILoggerProvider ttiLoggerProvider) {
        return Preconditions.d(CategoryViewModelModule.Companion.provideLatencyInteractor(ttiLoggerProvider));
    }
}
