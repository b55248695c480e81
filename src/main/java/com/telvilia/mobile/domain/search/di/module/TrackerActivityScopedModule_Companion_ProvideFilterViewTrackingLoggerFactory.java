/*
 * Produces the FilterViewTrackingLogger for an Activity-scoped graph. get() reads a Context, a
 * ReferrerStore, a ViewInteractorGlue, the drawer-filter impression logger and the
 * SearchFilterRepository from their Providers. The static create method forwards all five, in that
 * order, to TrackerActivityScopedModule's companion and returns its result after Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import android.content.Context;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger;
import com.telvilia.mobile.commonui.filter.SearchDrawerFilterImpressionLogger;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ActivityContext qualifier recorded here belongs to the Context input, so contextProvider
 * must yield an Activity-level Context rather than the application one.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class TrackerActivityScopedModule_Companion_ProvideFilterViewTrackingLoggerFactory implements Factory<FilterViewTrackingLogger> {
  private Provider<Context> contextProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<ViewInteractorGlue> viewInteractorGlueProvider;

  private Provider<SearchDrawerFilterImpressionLogger> searchDrawerFilterImpressionLoggerProvider;

  private Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  @Override
  public FilterViewTrackingLogger get() {
    // Each get() fetches values from all five providers, left to right, and calls the companion
    // again; this factory does not reuse a logger even though its metadata names ActivityScoped.
    return createFilterViewTrackingLogger(contextProvider.get(), referrerStoreProvider.get(), viewInteractorGlueProvider.get(), searchDrawerFilterImpressionLoggerProvider.get(), searchFilterRepositoryProvider.get());
  }

  public static FilterViewTrackingLogger createFilterViewTrackingLogger(Context context,
      ReferrerStore referrerStore, ViewInteractorGlue viewInteractorGlue,
      SearchDrawerFilterImpressionLogger searchDrawerFilterImpressionLogger,
      SearchFilterRepository searchFilterRepository) {
    return Preconditions.d(TrackerActivityScopedModule.Companion.provideFilterViewTrackingLogger(context, referrerStore, viewInteractorGlue, searchDrawerFilterImpressionLogger, searchFilterRepository));
  }
}
