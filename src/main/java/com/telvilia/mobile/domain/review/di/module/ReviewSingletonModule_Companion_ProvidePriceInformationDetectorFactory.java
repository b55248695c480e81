/*
 * Builds a PriceInformationDetector for Dagger from a RegionBehaviorProvider. The construction is
 * delegated to ReviewSingletonModule.Companion.providePriceInformationDetector, and the result
 * goes through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.util.PriceInformationDetector;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSingletonModule_Companion_ProvidePriceInformationDetectorFactory implements Factory<PriceInformationDetector> {
  // Source of the RegionBehaviorProvider dependency. get() reads it on every call.
  private Provider<RegionBehaviorProvider> provider;

  @Override
  public PriceInformationDetector get() {
    return providePriceInformationDetector(provider.get());
  }

  // Static entry that takes the dependency directly, so a caller that already holds a
  // RegionBehaviorProvider can build a detector without a factory instance.
  public static PriceInformationDetector providePriceInformationDetector(
      RegionBehaviorProvider regionBehaviorProvider) {
    return Preconditions.d(ReviewSingletonModule.Companion.providePriceInformationDetector(regionBehaviorProvider));
  }
}
