/*
 * Dagger factory that builds a new RecentlyViewedSchemeHandler on each get call and hands it the
 * stored provider.
 */
package com.telvilia.mobile.domain.recentlyviewed.navigation.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentlyViewedSchemeHandler_Factory implements Factory<RecentlyViewedSchemeHandler> {
  private Provider provider;

  @Override
  public RecentlyViewedSchemeHandler get() {
    // The handler receives the provider itself, not its value.
    return newInstance(provider);
  }

  /**
   * Takes a raw javax.inject.Provider with no type argument, so nothing here checks what the
   * provider yields.
   */
  public static RecentlyViewedSchemeHandler newInstance(javax.inject.Provider provider) {
    return new RecentlyViewedSchemeHandler(provider);
  }
}
