/*
 * Dagger factory for SearchRenewRemoteIntentBuilderImpl; the builder needs no inputs, so every
 * get() constructs a new one.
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
public final class SearchRenewRemoteIntentBuilderImpl_Factory implements Factory<SearchRenewRemoteIntentBuilderImpl> {
  @Override
  public SearchRenewRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static SearchRenewRemoteIntentBuilderImpl newInstance() {
    return new SearchRenewRemoteIntentBuilderImpl();
  }

  // Lazy-holder idiom: the single shared factory is built only on first initialization of this
  // nested class.
  private static final class InstanceHolder {
    static final SearchRenewRemoteIntentBuilderImpl_Factory INSTANCE = new SearchRenewRemoteIntentBuilderImpl_Factory();
  }
}
