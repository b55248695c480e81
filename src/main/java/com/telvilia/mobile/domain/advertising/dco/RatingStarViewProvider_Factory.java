/*
 * Dagger factory for RatingStarViewProvider, which takes no dependencies: get delegates to
 * newInstance, so each call builds a fresh provider, while a nested holder keeps one shared
 * factory object.
 */
package com.telvilia.mobile.domain.advertising.dco;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingStarViewProvider_Factory implements Factory<RatingStarViewProvider> {
  @Override
  public RatingStarViewProvider get() {
    return newInstance();
  }

  public static RatingStarViewProvider newInstance() {
    return new RatingStarViewProvider();
  }

  // Holder idiom: the JVM initializes INSTANCE only when this nested class is first accessed.
  private static final class InstanceHolder {
    static final RatingStarViewProvider_Factory INSTANCE = new RatingStarViewProvider_Factory();
  }
}
