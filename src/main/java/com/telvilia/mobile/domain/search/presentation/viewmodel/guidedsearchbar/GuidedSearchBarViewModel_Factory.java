/*
 * Dagger factory for GuidedSearchBarViewModel: get() takes one instance from each of eight raw
 * providers, casts it to the constructor's parameter type and passes them, in constructor order,
 * through newInstance. Because the constructor subscribes to the search status and builds the
 * view-state stream, each get() call starts those subscriptions for a new instance.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.guidedsearchbar;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.guidedsearch.GuidedSearchUseCaseProvider;
import com.telvilia.mobile.domain.search.monitoring.logger.guidedsearchbar.GuidedSearchBarLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.foundation.arch.Publisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty qualifier and scope metadata: no qualified parameters and no scope, so nothing is cached
 * between get() calls.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GuidedSearchBarViewModel_Factory implements Factory<GuidedSearchBarViewModel> {
  /**
   * Field order follows the constructor parameters that get() fills.
   */
  private Provider guidedSearchBarLoggerProvider;

  private Provider useCaseProvider;

  private Provider searchResultModelProvider;

  private Provider searchFilterRepositoryProvider;

  private Provider searchInfoRepositoryProvider;

  private Provider eventPublisherProvider;

  private Provider searchTrackingLoggerProvider;

  private Provider crashlyticsWrapperProvider;

  @Override
  public GuidedSearchBarViewModel get() {
    // A provider returning an object of the wrong type fails here with ClassCastException before
    // construction.
    return newInstance((GuidedSearchBarLogger) guidedSearchBarLoggerProvider.get(), (GuidedSearchUseCaseProvider) useCaseProvider.get(), (SearchResultModel) searchResultModelProvider.get(), (SearchFilterRepository) searchFilterRepositoryProvider.get(), (SearchInfoRepository) searchInfoRepositoryProvider.get(), (Publisher) eventPublisherProvider.get(), (SearchTrackingLogger) searchTrackingLoggerProvider.get(), (CrashlyticsWrapper) crashlyticsWrapperProvider.get());
  }

  /**
   * Static entry that builds the view model from ready instances and forwards its arguments
   * unchanged.
   */
  public static GuidedSearchBarViewModel newInstance(GuidedSearchBarLogger guidedSearchBarLogger,
      GuidedSearchUseCaseProvider useCaseProvider, SearchResultModel searchResultModel,
      SearchFilterRepository searchFilterRepository, SearchInfoRepository searchInfoRepository,
      Publisher eventPublisher, SearchTrackingLogger searchTrackingLogger,
      CrashlyticsWrapper crashlyticsWrapper) {
    return new GuidedSearchBarViewModel(guidedSearchBarLogger, useCaseProvider, searchResultModel, searchFilterRepository, searchInfoRepository, eventPublisher, searchTrackingLogger, crashlyticsWrapper);
  }
}
