/*
 * Gives Dagger a way to build ServiceSelectionRemoteIntentNewBuilderImpl, which takes no
 * dependencies. get() calls the static newInstance(), so each request returns a new instance
 * rather than a shared one.
 */
package com.telvilia.mobile.domain.mycoupang.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceSelectionRemoteIntentNewBuilderImpl_Factory implements Factory<ServiceSelectionRemoteIntentNewBuilderImpl> {
  @Override
  public ServiceSelectionRemoteIntentNewBuilderImpl get() {
    return newInstance();
  }

  public static ServiceSelectionRemoteIntentNewBuilderImpl newInstance() {
    return new ServiceSelectionRemoteIntentNewBuilderImpl();
  }

  /**
   * The JVM starts this nested class only on first access, so its single factory instance is
   * created lazily.
   */
  private static final class InstanceHolder {
    static final ServiceSelectionRemoteIntentNewBuilderImpl_Factory INSTANCE = new ServiceSelectionRemoteIntentNewBuilderImpl_Factory();
  }
}
