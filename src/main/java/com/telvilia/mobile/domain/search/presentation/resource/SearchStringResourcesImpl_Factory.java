/*
 * Dagger-generated factory for SearchStringResourcesImpl. Each get() takes the Android Resources
 * from its provider and wraps it in a new implementation, and newInstance does the same from a
 * given Resources.
 */
package com.telvilia.mobile.domain.search.presentation.resource;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchStringResourcesImpl_Factory implements Factory<SearchStringResourcesImpl> {
  private final Provider<Resources> resourcesProvider;

  public SearchStringResourcesImpl_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SearchStringResourcesImpl get() {
    // A new instance is created on every call; nothing is cached.
    return newInstance(resourcesProvider.get());
  }

  public static SearchStringResourcesImpl newInstance(Resources resources) {
    return new SearchStringResourcesImpl(resources);
  }
}
