/*
 * Dagger factory for the activity-scoped FilterViewFactory that carries the
 * SearchFilterViewFactory qualifier. get takes a Context, marked in the metadata with the
 * ActivityContext qualifier, and a DisparityComponentProvider from its providers. create hands
 * both to SearchActivityModule.Companion.provideSearchFilterViewFactory. Because it needs an
 * activity context, this factory can only be resolved where an activity is present, and its result
 * feeds the filter view manager factory.
 */
package com.telvilia.mobile.domain.search.di.module;

import android.content.Context;

import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.commonui.filter.FilterViewFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata({
    "com.telvilia.mobile.commonui.SearchFilterViewFactory",
    "dagger.hilt.android.qualifiers.ActivityContext"
})
@DaggerGenerated
public final class SearchActivityModule_Companion_ProvideSearchFilterViewFactoryFactory implements Factory<FilterViewFactory> {
  private Provider<Context> contextProvider;

  private Provider<DisparityComponentProvider> componentProviderProvider;

  @Override
  public FilterViewFactory get() {
    return create(contextProvider.get(), componentProviderProvider.get());
  }

  public static FilterViewFactory create(Context context,
      DisparityComponentProvider componentProvider) {
    return (FilterViewFactory) Preconditions.d(SearchActivityModule.Companion.provideSearchFilterViewFactory(context, componentProvider));
  }
}
