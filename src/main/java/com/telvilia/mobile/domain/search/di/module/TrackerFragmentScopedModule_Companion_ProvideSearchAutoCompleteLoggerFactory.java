/*
 * Builds the SearchAutoCompleteLogger under Fragment-scope metadata. get() reads the
 * SearchTrackingLogger, SearchResultModel, AutoCompleteRepository and SearchInfoRepository from
 * their Providers. The static create method forwards those four to TrackerFragmentScopedModule's
 * companion and returns its result after Preconditions.d. Nothing is stored between calls, so each
 * get() builds anew.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.data.repository.contract.autocomplete.AutoCompleteRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAutoCompleteLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class TrackerFragmentScopedModule_Companion_ProvideSearchAutoCompleteLoggerFactory implements Factory<SearchAutoCompleteLogger> {
  private Provider<SearchTrackingLogger> searchTrackingLoggerProvider;

  private Provider<SearchResultModel> searchResultModelProvider;

  private Provider<AutoCompleteRepository> autoCompleteRepositoryProvider;

  private Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  @Override
  public SearchAutoCompleteLogger get() {
    // Providers are queried left to right in parameter order; a failure in an earlier one stops
    // the call before later dependencies are fetched.
    return createSearchAutoCompleteLogger(searchTrackingLoggerProvider.get(), searchResultModelProvider.get(), autoCompleteRepositoryProvider.get(), searchInfoRepositoryProvider.get());
  }

  /**
   * Takes the four dependencies directly, so the logger can be built without going through the
   * Provider fields; keep the argument order in step with the companion method.
   */
  public static SearchAutoCompleteLogger createSearchAutoCompleteLogger(
      SearchTrackingLogger searchTrackingLogger, SearchResultModel searchResultModel,
      AutoCompleteRepository autoCompleteRepository, SearchInfoRepository searchInfoRepository) {
    return Preconditions.d(TrackerFragmentScopedModule.Companion.provideSearchAutoCompleteLogger(searchTrackingLogger, searchResultModel, autoCompleteRepository, searchInfoRepository));
  }
}
