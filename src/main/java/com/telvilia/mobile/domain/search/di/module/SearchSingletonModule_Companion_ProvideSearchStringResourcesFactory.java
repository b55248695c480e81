/*
 * Builds SearchStringResources from an injected Android Context. get reads contextProvider, and
 * the static proxy passes that context to the companion module method, returning the result
 * through Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import android.content.Context;

import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded ApplicationContext qualifier is Hilt's marker for the application-level Context, as
 * opposed to one tied to a single screen.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SearchSingletonModule_Companion_ProvideSearchStringResourcesFactory implements Factory<SearchStringResources> {
  private Provider<Context> contextProvider;

  @Override
  public SearchStringResources get() {
    return proxyProvideSearchStringResources(contextProvider.get());
  }

  public static SearchStringResources proxyProvideSearchStringResources(Context context) {
    return Preconditions.d(SearchSingletonModule.Companion.provideSearchStringResources(context));
  }
}
