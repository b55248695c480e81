/*
 * Dagger factory for the activity-scoped FilterViewManager, the middle link between the filter
 * view factory and the filter view controller in SearchActivityModule. get takes a
 * FilterViewFactory from factoryProvider; the metadata names the SearchFilterViewFactory qualifier
 * for it. create builds the manager from that factory through
 * SearchActivityModule.Companion.provideFilterViewManager.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.commonui.filter.FilterViewFactory;
import com.telvilia.mobile.commonui.filter.FilterViewManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata({
    "com.telvilia.mobile.domain.search.di.module.SearchFilterViewManager",
    "com.telvilia.mobile.commonui.SearchFilterViewFactory"
})
@DaggerGenerated
public final class SearchActivityModule_Companion_ProvideFilterViewManagerFactory implements Factory<FilterViewManager> {
  private Provider<FilterViewFactory> factoryProvider;

  @Override
  public FilterViewManager get() {
    return create(factoryProvider.get());
  }

  public static FilterViewManager create(FilterViewFactory factory) {
    return (FilterViewManager) Preconditions.d(SearchActivityModule.Companion.provideFilterViewManager(factory));
  }
}
