/*
 * Builds a SearchAutoCompleteUseCaseProvider from three use cases, all from the autocomplete
 * contract package. get() resolves the request-autocompletes, request-all-recent-keywords and
 * collapse-toggle providers in that order. It passes them to
 * provideSearchAutoCompleteUseCaseProvider, which delegates to
 * ViewModelUseCaseProviderModule.Companion and returns its result through Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.autocomplete.SearchAutoCompleteUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RequestAllRecentKeywordsUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.RequestAutoCompletesUseCase;
import com.telvilia.mobile.domain.search.domain.contract.autocomplete.ToggleRecentKeywordCollapseStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names Hilt's ViewModelScoped, but this class caches nothing, and each get()
 * builds again through the module.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideSearchAutoCompleteUseCaseProviderFactory implements Factory<SearchAutoCompleteUseCaseProvider> {
  private Provider<RequestAutoCompletesUseCase> requestAutoCompletesUseCaseProvider;

  private Provider<RequestAllRecentKeywordsUseCase> requestAllRecentKeywordsUseCaseProvider;

  /**
   * The recent keyword factory also takes this use case type, so both provider objects obtain it
   * from the graph.
   */
  private Provider<ToggleRecentKeywordCollapseStateUseCase> toggleRecentKeywordCollapseStateUseCaseProvider;

  @Override
  public SearchAutoCompleteUseCaseProvider get() {
    return provideSearchAutoCompleteUseCaseProvider(requestAutoCompletesUseCaseProvider.get(), requestAllRecentKeywordsUseCaseProvider.get(), toggleRecentKeywordCollapseStateUseCaseProvider.get());
  }

  public static SearchAutoCompleteUseCaseProvider provideSearchAutoCompleteUseCaseProvider(
      RequestAutoCompletesUseCase requestAutoCompletesUseCase,
      RequestAllRecentKeywordsUseCase requestAllRecentKeywordsUseCase,
      ToggleRecentKeywordCollapseStateUseCase toggleRecentKeywordCollapseStateUseCase) {
    // The arguments are forwarded unchanged. Their types are all distinct, so a reorder here would
    // fail to compile rather than miswire.
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideSearchAutoCompleteUseCaseProvider(requestAutoCompletesUseCase, requestAllRecentKeywordsUseCase, toggleRecentKeywordCollapseStateUseCase));
  }
}
