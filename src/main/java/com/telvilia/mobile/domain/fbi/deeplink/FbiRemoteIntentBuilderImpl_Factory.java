/*
 * Supplies FbiRemoteIntentBuilderImpl to Dagger through its Factory interface; get delegates to
 * newInstance, so each call builds a new object with the no-argument constructor.
 */
package com.telvilia.mobile.domain.fbi.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FbiRemoteIntentBuilderImpl_Factory implements Factory<FbiRemoteIntentBuilderImpl> {
  @Override
  public FbiRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static FbiRemoteIntentBuilderImpl newInstance() {
    return new FbiRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final FbiRemoteIntentBuilderImpl_Factory INSTANCE = new FbiRemoteIntentBuilderImpl_Factory();
  }
}
