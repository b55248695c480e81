/*
 * Supplies PreloadM1BannerUseCaseImpl instances, each given the DeviceInfoProvider that its
 * provider returns when get runs.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.util.DeviceInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreloadM1BannerUseCaseImpl_Factory implements Factory<PreloadM1BannerUseCaseImpl> {
  private Provider<DeviceInfoProvider> deviceInfoProvider;

  @Override
  public PreloadM1BannerUseCaseImpl get() {
    return newInstance(deviceInfoProvider.get());
  }

  /**
   * Builds directly from a given DeviceInfoProvider, and get routes through this same method.
   */
  public static PreloadM1BannerUseCaseImpl newInstance(DeviceInfoProvider deviceInfoProvider) {
    return new PreloadM1BannerUseCaseImpl(deviceInfoProvider);
  }
}
