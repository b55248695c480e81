/*
 * Dagger factory that makes the intent builder with its no-argument constructor and then sets its
 * prefetcher field through the members injector. Each get() call returns a new builder whose
 * prefetcher already holds one value taken from prefetcherProvider.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.deeplink;

import com.telvilia.mobile.domain.plp.presentation.navigation.landing.prefetch.PlpLandingApiPrefetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryProductListRemoteIntentBuilderImpl_Factory implements Factory<CategoryProductListRemoteIntentBuilderImpl> {
  private Provider<PlpLandingApiPrefetcher> prefetcherProvider;

  @Override
  public CategoryProductListRemoteIntentBuilderImpl get() {
    CategoryProductListRemoteIntentBuilderImpl instance = newInstance();
    // The prefetcher is a field, not a constructor argument, so it can only be set after
    // newInstance() has built the object.
    CategoryProductListRemoteIntentBuilderImpl_MembersInjector.injectPrefetcher(instance, prefetcherProvider.get());
    return instance;
  }

  public static CategoryProductListRemoteIntentBuilderImpl newInstance() {
    return new CategoryProductListRemoteIntentBuilderImpl();
  }
}
