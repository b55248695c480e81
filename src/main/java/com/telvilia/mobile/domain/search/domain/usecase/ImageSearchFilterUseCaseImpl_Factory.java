/*
 * Dagger-generated, unscoped factory that assembles an ImageSearchFilterUseCaseImpl from three
 * dependencies: a static-filter request use case, the search filter repository and a
 * crash-reporting wrapper. get() resolves each provider and forwards the results to newInstance,
 * which can also be called directly without providers.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.domain.contract.filter.RequestStaticFiltersUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageSearchFilterUseCaseImpl_Factory implements Factory<ImageSearchFilterUseCaseImpl> {
    private Provider<RequestStaticFiltersUseCase> requestStaticFiltersUseCaseProvider;
    private Provider<SearchFilterRepository> searchFilterRepositoryProvider;
    private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

    /**
     * The argument order must match the ImageSearchFilterUseCaseImpl constructor, so a change to
     * that constructor needs the same change here.
     */
    public static ImageSearchFilterUseCaseImpl newInstance(RequestStaticFiltersUseCase requestStaticFiltersUseCase, SearchFilterRepository searchFilterRepository, CrashlyticsWrapper crashlyticsWrapper) {
        return new ImageSearchFilterUseCaseImpl(requestStaticFiltersUseCase, searchFilterRepository, crashlyticsWrapper);
    }

    @Override
    public ImageSearchFilterUseCaseImpl get() {
        // Providers are read in declaration order on every call, so each get() yields a new use
        // case.
        return newInstance((RequestStaticFiltersUseCase) requestStaticFiltersUseCaseProvider.get(), (SearchFilterRepository) searchFilterRepositoryProvider.get(), (CrashlyticsWrapper) crashlyticsWrapperProvider.get());
    }
}
