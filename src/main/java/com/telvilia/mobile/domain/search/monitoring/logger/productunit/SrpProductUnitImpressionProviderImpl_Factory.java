/*
 * Dagger Factory that assembles SrpProductUnitImpressionProviderImpl from an
 * SrpProductUnitImpressionBuilder and a DeviceInfoProvider. The qualifier metadata names PUP as
 * the qualifier tied to this binding.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit;

import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.builder.SrpProductUnitImpressionBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.search.di.module.PUP")
@ScopeMetadata
public final class SrpProductUnitImpressionProviderImpl_Factory implements Factory<SrpProductUnitImpressionProviderImpl> {
  private Provider<SrpProductUnitImpressionBuilder> builderProvider;

  private Provider<DeviceInfoProvider> deviceInfoProvider;

  @Override
  public SrpProductUnitImpressionProviderImpl get() {
    // Both dependencies are resolved again on each call, builder first. They are passed in the
    // constructor's order, builder and then device info, so adding or reordering a dependency
    // means changing the fields, this call and newInstance together.
    return newInstance(builderProvider.get(), deviceInfoProvider.get());
  }

  public static SrpProductUnitImpressionProviderImpl newInstance(
      SrpProductUnitImpressionBuilder builder, DeviceInfoProvider deviceInfoProvider) {
    return new SrpProductUnitImpressionProviderImpl(builder, deviceInfoProvider);
  }
}
