/*
 * Dagger Factory for ProgramListRemoteIntentBuilderImpl. It injects nothing, so constructing the
 * target is a bare no-argument constructor call reached through either get or newInstance.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgramListRemoteIntentBuilderImpl_Factory implements Factory<ProgramListRemoteIntentBuilderImpl> {
  /**
   * Returns a new instance per call; no object is stored in or shared by this factory.
   */
  @Override
  public ProgramListRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static ProgramListRemoteIntentBuilderImpl newInstance() {
    return new ProgramListRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final ProgramListRemoteIntentBuilderImpl_Factory INSTANCE = new ProgramListRemoteIntentBuilderImpl_Factory();
  }
}
