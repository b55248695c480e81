/*
 * Dagger-generated, unscoped factory that builds an ImageSearchUseCaseImpl from the image search
 * repository, the search filter repository and a coroutine dispatcher. get() takes each dependency
 * from its provider and passes it to newInstance, so every call yields a new instance.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.imagesearch.ImageSearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that the dispatcher binding is the one tagged IODispatcher, not
 * an unqualified CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.IODispatcher")
@DaggerGenerated
public final class ImageSearchUseCaseImpl_Factory implements Factory<ImageSearchUseCaseImpl> {
    private Provider<ImageSearchRepository> imageSearchRepositoryProvider;
    private Provider<SearchFilterRepository> searchFilterRepositoryProvider;
    /**
     * Must supply the IODispatcher-qualified dispatcher, which the use case receives as its
     * ioDispatcher argument.
     */
    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    public static ImageSearchUseCaseImpl newInstance(ImageSearchRepository imageSearchRepository, SearchFilterRepository searchFilterRepository, CoroutineDispatcher ioDispatcher) {
        return new ImageSearchUseCaseImpl(imageSearchRepository, searchFilterRepository, ioDispatcher);
    }

    @Override
    public ImageSearchUseCaseImpl get() {
        return newInstance((ImageSearchRepository) imageSearchRepositoryProvider.get(), (SearchFilterRepository) searchFilterRepositoryProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
    }
}
