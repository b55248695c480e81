/*
 * Dagger factory that builds CompassDataControllerImpl from a MemberManager supplied by
 * managerProvider, with get() delegating to newInstance.
 */
package com.telvilia.mobile.common.domain.compass;

import com.telvilia.mobile.common.module.MemberManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records the Singleton scope, yet get() itself still constructs a new controller on
 * every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CompassDataControllerImpl_Factory implements Factory<CompassDataControllerImpl> {
  private Provider<MemberManager> managerProvider;

  @Override
  public CompassDataControllerImpl get() {
    // Looks up the MemberManager through the provider each time before constructing the
    // controller.
    return newInstance(managerProvider.get());
  }

  public static CompassDataControllerImpl newInstance(MemberManager manager) {
    return new CompassDataControllerImpl(manager);
  }
}
