/*
 * Gives Dagger a way to build ServiceSelectionRemoteIntentBuilderImpl, which takes no constructor
 * dependencies. get() hands off to the static newInstance(), so each request returns a new
 * builder.
 */
package com.telvilia.mobile.domain.mycoupang.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceSelectionRemoteIntentBuilderImpl_Factory implements Factory<ServiceSelectionRemoteIntentBuilderImpl> {
  @Override
  public ServiceSelectionRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static ServiceSelectionRemoteIntentBuilderImpl newInstance() {
    return new ServiceSelectionRemoteIntentBuilderImpl();
  }

  /**
   * The JVM builds the factory stored here only when the holder class is first touched, which
   * makes it a lazy singleton.
   */
  private static final class InstanceHolder {
    static final ServiceSelectionRemoteIntentBuilderImpl_Factory INSTANCE = new ServiceSelectionRemoteIntentBuilderImpl_Factory();
  }
}
