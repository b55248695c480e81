/*
 * Sets the prefetcher field on an intent builder that already exists. injectMembers takes one
 * value from its provider and passes it to the static injectPrefetcher, which the factory also
 * calls right after it builds an instance.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.deeplink;

import com.telvilia.mobile.domain.plp.presentation.navigation.landing.prefetch.PlpLandingApiPrefetcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CategoryProductListRemoteIntentBuilderImpl_MembersInjector implements MembersInjector<CategoryProductListRemoteIntentBuilderImpl> {
  private Provider<PlpLandingApiPrefetcher> prefetcherProvider;

  @Override
  public void injectMembers(CategoryProductListRemoteIntentBuilderImpl instance) {
    injectPrefetcher(instance, prefetcherProvider.get());
  }

  public static void injectPrefetcher(CategoryProductListRemoteIntentBuilderImpl instance,
      PlpLandingApiPrefetcher prefetcher) {
    // This is a direct field write, so the field cannot be private. Any value already in the field
    // is replaced.
    instance.prefetcher = prefetcher;
  }
}
