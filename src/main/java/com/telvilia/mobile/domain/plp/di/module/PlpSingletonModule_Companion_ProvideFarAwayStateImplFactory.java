/*
 * Dagger factory that produces the FarAwayState through
 * PlpSingletonModule.Companion.createFarAwayState and needs no other bindings.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.domain.plp.presentation.view.widget.FarAwayState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded as metadata only; get() itself creates a new FarAwayState on every
 * call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PlpSingletonModule_Companion_ProvideFarAwayStateImplFactory implements Factory<FarAwayState> {
  @Override
  public FarAwayState get() {
    return provideFarAwayStateImpl();
  }

  public static FarAwayState provideFarAwayStateImpl() {
    return Preconditions.d(PlpSingletonModule.Companion.createFarAwayState());
  }

  /**
   * One stateless factory instance lives in the holder and is initialized when the holder is first
   * accessed.
   */
  private static final class InstanceHolder {
    static final PlpSingletonModule_Companion_ProvideFarAwayStateImplFactory INSTANCE = new PlpSingletonModule_Companion_ProvideFarAwayStateImplFactory();
  }
}
