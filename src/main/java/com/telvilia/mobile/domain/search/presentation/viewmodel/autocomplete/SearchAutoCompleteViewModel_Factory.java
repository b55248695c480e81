/*
 * Builds a SearchAutoCompleteViewModel for the dependency container from thirteen providers, one
 * for each constructor argument. get() pulls one value from each provider in a fixed order and
 * hands them to newInstance, which calls the constructor with the same arguments in the same
 * order. Two providers yield a Publisher, so only argument position separates the publisher from
 * the result publisher. Swapping those two would still compile and would quietly cross the wiring.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.autocomplete.SearchAutoCompleteUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.recentkeyword.RecentKeywordUseCaseProvider;
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.AutocompleteLatencyTrackerInteractorFactory;
import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.IxidProvider;
import com.telvilia.mobile.domain.search.presentation.stream.ImeUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.SimpleUIStream;
import com.telvilia.mobile.foundation.arch.Publisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchAutoCompleteViewModel_Factory implements Factory<SearchAutoCompleteViewModel> {
  private Provider<SearchAutoCompleteUseCaseProvider> searchAutoCompleteUseCaseProvider;

  private Provider<RecentKeywordUseCaseProvider> recentKeywordUseCaseProvider;

  private Provider<SearchResultModel> searchResultModelProvider;

  private Provider<Publisher> publisherProvider;

  private Provider<ImeUIStream> imeUIStreamProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<SimpleUIStream> simpleUIStreamProvider;

  private Provider<AutocompleteLatencyTrackerInteractorFactory> latencyTrackerInteractorFactoryProvider;

  private Provider<AutoCompleteRepository> autoCompleteRepositoryProvider;

  private Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  /**
   * This is the second Publisher source, passed as the eleventh constructor argument
   * (resultPublisher). It has the same type as publisherProvider, so the compiler cannot catch the
   * two being swapped.
   */
  private Provider<Publisher> resultPublisherProvider;

  private Provider<DeviceUser> deviceUserProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it is still a Provider and is
   * unwrapped in get() like the rest.
   */
  private Provider<IxidProvider> ixidProvider;

  @Override
  public SearchAutoCompleteViewModel get() {
    // Each call to get() calls every provider's get() once, so each ViewModel built here receives
    // whatever those providers return at that moment. The argument order must match newInstance's
    // parameter list exactly.
    return newInstance(searchAutoCompleteUseCaseProvider.get(), recentKeywordUseCaseProvider.get(), searchResultModelProvider.get(), publisherProvider.get(), imeUIStreamProvider.get(), crashlyticsWrapperProvider.get(), simpleUIStreamProvider.get(), latencyTrackerInteractorFactoryProvider.get(), autoCompleteRepositoryProvider.get(), searchInfoRepositoryProvider.get(), resultPublisherProvider.get(), deviceUserProvider.get(), ixidProvider.get());
  }

  /**
   * Static entry point that skips the providers, for a caller that already holds all thirteen
   * dependencies. It adds no checks, so null arguments reach the constructor unchanged.
   */
  public static SearchAutoCompleteViewModel newInstance(
      SearchAutoCompleteUseCaseProvider searchAutoCompleteUseCaseProvider,
      RecentKeywordUseCaseProvider recentKeywordUseCaseProvider,
      SearchResultModel searchResultModel, Publisher publisher, ImeUIStream imeUIStream,
      CrashlyticsWrapper crashlyticsWrapper, SimpleUIStream simpleUIStream,
      AutocompleteLatencyTrackerInteractorFactory latencyTrackerInteractorFactory,
      AutoCompleteRepository autoCompleteRepository, SearchInfoRepository searchInfoRepository,
      Publisher resultPublisher, DeviceUser deviceUser, IxidProvider ixidProvider) {
    return new SearchAutoCompleteViewModel(searchAutoCompleteUseCaseProvider, recentKeywordUseCaseProvider, searchResultModel, publisher, imeUIStream, crashlyticsWrapper, simpleUIStream, latencyTrackerInteractorFactory, autoCompleteRepository, searchInfoRepository, resultPublisher, deviceUser, ixidProvider);
  }
}
