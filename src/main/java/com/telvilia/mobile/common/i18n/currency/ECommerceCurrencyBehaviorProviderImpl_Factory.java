/*
 * Dagger factory that builds an ECommerceCurrencyBehaviorProviderImpl from a
 * RegionBehaviorProvider. get pulls the dependency from its provider and passes it to newInstance,
 * which constructs a new instance on each call.
 */
package com.telvilia.mobile.common.i18n.currency;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ECommerceCurrencyBehaviorProviderImpl_Factory implements Factory<ECommerceCurrencyBehaviorProviderImpl> {
  private Provider<RegionBehaviorProvider> regionBehaviorProviderProvider;

  @Override
  public ECommerceCurrencyBehaviorProviderImpl get() {
    // The dependency is resolved on each call rather than once, so the provider's own scoping
    // decides whether it is shared.
    return newInstance(regionBehaviorProviderProvider.get());
  }

  // Static entry point that lets generated component code construct the class without going
  // through a factory instance.
  public static ECommerceCurrencyBehaviorProviderImpl newInstance(
      RegionBehaviorProvider regionBehaviorProvider) {
    return new ECommerceCurrencyBehaviorProviderImpl(regionBehaviorProvider);
  }
}
