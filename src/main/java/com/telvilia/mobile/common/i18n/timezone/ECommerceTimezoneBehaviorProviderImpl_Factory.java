/*
 * Dagger factory for ECommerceTimezoneBehaviorProviderImpl: get() pulls a RegionBehaviorProvider
 * from the provider field and hands it to the static create, which calls the constructor.
 */
package com.telvilia.mobile.common.i18n.timezone;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ECommerceTimezoneBehaviorProviderImpl_Factory implements Factory<ECommerceTimezoneBehaviorProviderImpl> {
  private Provider provider;

  @Override
  public ECommerceTimezoneBehaviorProviderImpl get() {
    // The provider is raw, so its Object result must be cast, and any other type fails here with
    // ClassCastException.
    return create((RegionBehaviorProvider) this.provider.get());
  }

  public static ECommerceTimezoneBehaviorProviderImpl create(RegionBehaviorProvider regionBehaviorProvider) {
    return new ECommerceTimezoneBehaviorProviderImpl(regionBehaviorProvider);
  }
}
