/*
 * Builds a SearchHomeUseCaseProvider from one GetSearchFromKeywordRankUseCase, taken from the rank
 * contract package. get() asks its single Provider field, and the static method forwards the
 * instance to ViewModelUseCaseProviderModule.Companion and returns its result through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.search.SearchHomeUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.rank.GetSearchFromKeywordRankUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ViewModelScoped is recorded as the scope, but get() itself builds again on every call.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideSearchHomeUseCaseProviderFactory implements Factory<SearchHomeUseCaseProvider> {
  private Provider<GetSearchFromKeywordRankUseCase> getSearchFromKeywordRankUseCaseProvider;

  @Override
  public SearchHomeUseCaseProvider get() {
    return provideSearchHomeUseCaseProvider(getSearchFromKeywordRankUseCaseProvider.get());
  }

  public static SearchHomeUseCaseProvider provideSearchHomeUseCaseProvider(
      GetSearchFromKeywordRankUseCase getSearchFromKeywordRankUseCase) {
    // The single argument is passed through unchanged; the module decides what is built from it.
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideSearchHomeUseCaseProvider(getSearchFromKeywordRankUseCase));
  }
}
