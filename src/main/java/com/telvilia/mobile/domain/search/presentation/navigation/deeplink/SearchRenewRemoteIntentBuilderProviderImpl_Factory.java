/*
 * Dagger factory that constructs the provider implementation; it takes no dependencies, so each
 * get() returns a new SearchRenewRemoteIntentBuilderProviderImpl.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchRenewRemoteIntentBuilderProviderImpl_Factory implements Factory<SearchRenewRemoteIntentBuilderProviderImpl> {
  @Override
  public SearchRenewRemoteIntentBuilderProviderImpl get() {
    return newInstance();
  }

  public static SearchRenewRemoteIntentBuilderProviderImpl newInstance() {
    return new SearchRenewRemoteIntentBuilderProviderImpl();
  }

  // Holds one shared factory, created lazily on first initialization of this nested class; sharing
  // works because the factory has no fields.
  private static final class InstanceHolder {
    static final SearchRenewRemoteIntentBuilderProviderImpl_Factory INSTANCE = new SearchRenewRemoteIntentBuilderProviderImpl_Factory();
  }
}
