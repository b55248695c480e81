/*
 * Builds SearchComparisonViewModel instances for the dependency graph. get() pulls one value from
 * each of five providers and hands them to newInstance in a fixed order. newInstance then calls
 * the view-model constructor directly, and callers that already hold all five dependencies can use
 * it on its own.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.comparison;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.domain.search.data.repository.contract.comparison.ComparisonStateRepository;
import com.telvilia.mobile.domain.search.domain.contract.comparison.ToggleComparisonSelectionUseCase;
import com.telvilia.mobile.domain.search.monitoring.logger.comparison.ComparisonLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchComparisonViewModel_Factory implements Factory<SearchComparisonViewModel> {
  /**
   * Supplies the repository argument; like the other four provider fields, it is read only inside
   * get().
   */
  private Provider<ComparisonStateRepository> comparisonStateRepositoryProvider;

  private Provider<ComparisonLogger> comparisonLoggerProvider;

  private Provider<ToggleComparisonSelectionUseCase> toggleComparisonSelectionUseCaseProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  @Override
  public SearchComparisonViewModel get() {
    // Resolves the providers left to right, in newInstance's parameter order. Each call builds a
    // new view model and calls every provider's get() again, so whether dependencies are shared
    // between view models depends on how those providers are scoped.
    return newInstance(comparisonStateRepositoryProvider.get(), comparisonLoggerProvider.get(), toggleComparisonSelectionUseCaseProvider.get(), linkParserProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static, so the view model can be built without a factory instance. The argument order must
   * match the SearchComparisonViewModel constructor.
   */
  public static SearchComparisonViewModel newInstance(ComparisonStateRepository comparisonStateRepository,
      ComparisonLogger comparisonLogger, ToggleComparisonSelectionUseCase toggleComparisonSelectionUseCase,
      LinkParser linkParser, SavedStateHandle savedStateHandle) {
    return new SearchComparisonViewModel(comparisonStateRepository, comparisonLogger, toggleComparisonSelectionUseCase, linkParser, savedStateHandle);
  }
}
