/*
 * Dagger factory for MiniSdpHandlerImpl, which needs no dependencies, so get() and newInstance()
 * both just call the no-argument constructor.
 */
package com.telvilia.mobile.domain.advertising.minisdp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiniSdpHandlerImpl_Factory implements Factory<MiniSdpHandlerImpl> {
  @Override
  public MiniSdpHandlerImpl get() {
    return newInstance();
  }

  public static MiniSdpHandlerImpl newInstance() {
    return new MiniSdpHandlerImpl();
  }

  /**
   * Holder whose static INSTANCE is created only when the holder class is first accessed, giving
   * one lazily built factory per class loader without locking.
   */
  private static final class InstanceHolder {
    static final MiniSdpHandlerImpl_Factory INSTANCE = new MiniSdpHandlerImpl_Factory();
  }
}
