/*
 * Dagger factory for the result shortcut bar view model. get() pulls a search result model, a
 * tracking logger and a filter repository from raw providers, casts each one and passes them to
 * newInstance. newInstance calls the constructor in that same order.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter;

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResultShortcutBarWithBottomSheetViewModel_Factory implements Factory<ResultShortcutBarWithBottomSheetViewModel> {
  private Provider modelProvider;

  private Provider loggerProvider;

  private Provider repositoryProvider;

  @Override
  public ResultShortcutBarWithBottomSheetViewModel get() {
    // Builds a new view model per call; any sharing of dependencies comes from the providers.
    return newInstance((SearchResultModel) modelProvider.get(), (SearchTrackingLogger) loggerProvider.get(), (SearchFilterRepository) repositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static ResultShortcutBarWithBottomSheetViewModel newInstance(SearchResultModel model,
      SearchTrackingLogger logger, SearchFilterRepository repository) {
    return new ResultShortcutBarWithBottomSheetViewModel(model, logger, repository);
  }
}
