/*
 * Dagger factory that builds UpdateRecentlyKeywordListTypeUseCaseImpl around a
 * RecentSearchListRepository. Its scope metadata is empty, so no instance is cached here.
 */
package com.telvilia.mobile.domain.search.domain.impl.recentkeyword;

import com.telvilia.mobile.domain.search.data.repository.contract.recentkeyword.RecentSearchListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateRecentlyKeywordListTypeUseCaseImpl_Factory implements Factory<UpdateRecentlyKeywordListTypeUseCaseImpl> {
    private Provider<RecentSearchListRepository> repositoryProvider;

    public static UpdateRecentlyKeywordListTypeUseCaseImpl newInstance(RecentSearchListRepository repository) {
        return new UpdateRecentlyKeywordListTypeUseCaseImpl(repository);
    }

    @Override
    public UpdateRecentlyKeywordListTypeUseCaseImpl get() {
        // A repository is requested from the provider on every get, so whether repositories are
        // shared depends on that provider. The cast narrows its result to the constructor's
        // parameter type.
        return newInstance((RecentSearchListRepository) this.repositoryProvider.get());
    }
}
