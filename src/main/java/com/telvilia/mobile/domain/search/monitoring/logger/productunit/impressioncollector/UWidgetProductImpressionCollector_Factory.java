/*
 * Dagger Factory for UWidgetProductImpressionCollector. It needs the same five collaborators as
 * the lego collector plus a SearchInfoRepository. get() resolves all six providers on every call
 * and passes the results to newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UWidgetProductImpressionCollector_Factory implements Factory<UWidgetProductImpressionCollector> {
  private Provider<ViewTagHelper> viewTagHelperProvider;

  private Provider<ViewPropertyProvider> viewPropertyProvider;

  private Provider<TitleImpressionCollector> titleCollectorProvider;

  private Provider<SearchFilterRepository> filterRepositoryProvider;

  private Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private Provider<CurrentTimeProvider> timeProvider;

  @Override
  public UWidgetProductImpressionCollector get() {
    // The argument order follows the constructor: tag helper, view properties, title collector,
    // filter repository, search info repository, then time provider. SearchInfoRepository sits
    // fifth, ahead of the time provider, so code shared with the lego factory cannot just append
    // it at the end.
    return newInstance(viewTagHelperProvider.get(), viewPropertyProvider.get(), titleCollectorProvider.get(), filterRepositoryProvider.get(), searchInfoRepositoryProvider.get(), timeProvider.get());
  }

  public static UWidgetProductImpressionCollector newInstance(ViewTagHelper viewTagHelper,
      ViewPropertyProvider viewPropertyProvider, TitleImpressionCollector titleCollector,
      SearchFilterRepository filterRepository, SearchInfoRepository searchInfoRepository,
      CurrentTimeProvider timeProvider) {
    return new UWidgetProductImpressionCollector(viewTagHelper, viewPropertyProvider, titleCollector, filterRepository, searchInfoRepository, timeProvider);
  }
}
