/*
 * Dagger Factory for LegoProductImpressionCollector. It builds the collector from five
 * collaborators: a ViewTagHelper, a ViewPropertyProvider, a TitleImpressionCollector, a
 * SearchFilterRepository and a CurrentTimeProvider.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegoProductImpressionCollector_Factory implements Factory<LegoProductImpressionCollector> {
  private Provider<ViewTagHelper> viewTagHelperProvider;

  private Provider<ViewPropertyProvider> viewPropertyProvider;

  private Provider<TitleImpressionCollector> titleCollectorProvider;

  private Provider<SearchFilterRepository> filterRepositoryProvider;

  private Provider<CurrentTimeProvider> timeProvider;

  @Override
  public LegoProductImpressionCollector get() {
    // The providers are read from left to right on every call, and their results are passed by
    // position. The constructor takes them in exactly this order, so adding or reordering a
    // dependency means changing the fields, this call and newInstance together, since a mismatch
    // would be a compile error.
    return newInstance(viewTagHelperProvider.get(), viewPropertyProvider.get(), titleCollectorProvider.get(), filterRepositoryProvider.get(), timeProvider.get());
  }

  public static LegoProductImpressionCollector newInstance(ViewTagHelper viewTagHelper,
      ViewPropertyProvider viewPropertyProvider, TitleImpressionCollector titleCollector,
      SearchFilterRepository filterRepository, CurrentTimeProvider timeProvider) {
    return new LegoProductImpressionCollector(viewTagHelper, viewPropertyProvider, titleCollector, filterRepository, timeProvider);
  }
}
