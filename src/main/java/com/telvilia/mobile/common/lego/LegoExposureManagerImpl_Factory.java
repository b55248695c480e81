/*
 * Dagger factory for LegoExposureManagerImpl. Each get pulls a temp exposure store and an exposure
 * presenter from their providers and builds a new instance from them.
 */
package com.telvilia.mobile.common.lego;

import com.telvilia.mobile.common.data.repository.LegoCommonExposureTempStore;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;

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
public final class LegoExposureManagerImpl_Factory implements Factory<LegoExposureManagerImpl> {
  private Provider<LegoCommonExposureTempStore> storeProvider;

  private Provider<ExposurePresenter> presenterProvider;

  @Override
  public LegoExposureManagerImpl get() {
    return newInstance(storeProvider.get(), presenterProvider.get());
  }

  // Builds the instance directly from already-resolved dependencies, without going through the
  // providers.
  public static LegoExposureManagerImpl newInstance(LegoCommonExposureTempStore store,
      ExposurePresenter presenter) {
    return new LegoExposureManagerImpl(store, presenter);
  }
}
