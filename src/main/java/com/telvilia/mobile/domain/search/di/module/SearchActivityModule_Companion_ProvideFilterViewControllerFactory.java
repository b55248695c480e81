/*
 * Dagger factory for the activity-scoped FilterViewController; its qualifier metadata names
 * SearchFilterViewController and SearchFilterViewManager. get resolves the FilterViewManager, the
 * FilterViewTrackingLogger and the FilterTtiLoggerFactory from its providers, in that order.
 * create then passes all three to SearchActivityModule.Companion.provideFilterViewController. A
 * FilterViewManager is also what this module's manager factory builds from a FilterViewFactory, so
 * the chain here runs view factory, then manager, then controller.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.filter.FilterViewManager;
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger;
import com.telvilia.mobile.commonui.filter.tti.logger.FilterTtiLoggerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata({
    "com.telvilia.mobile.domain.search.di.module.SearchFilterViewController",
    "com.telvilia.mobile.domain.search.di.module.SearchFilterViewManager"
})
@DaggerGenerated
public final class SearchActivityModule_Companion_ProvideFilterViewControllerFactory implements Factory<FilterViewController> {
  private Provider<FilterViewManager> managerProvider;

  private Provider<FilterViewTrackingLogger> loggerProvider;

  private Provider<FilterTtiLoggerFactory> factoryProvider;

  @Override
  public FilterViewController get() {
    return create(managerProvider.get(), loggerProvider.get(), factoryProvider.get());
  }

  public static FilterViewController create(FilterViewManager manager,
      FilterViewTrackingLogger logger, FilterTtiLoggerFactory factory) {
    return (FilterViewController) Preconditions.d(SearchActivityModule.Companion.provideFilterViewController(manager, logger, factory));
  }
}
