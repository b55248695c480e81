/*
 * Dagger factory for AppSessionProviderImpl, which needs no dependencies. Both get and newInstance
 * build a new instance on every call, so any sharing depends on the component's scoping rather
 * than on this class.
 */
package com.telvilia.mobile.common.session;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppSessionProviderImpl_Factory implements Factory<AppSessionProviderImpl> {
  @Override
  public AppSessionProviderImpl get() {
    return newInstance();
  }

  public static AppSessionProviderImpl newInstance() {
    return new AppSessionProviderImpl();
  }

  private static final class InstanceHolder {
    static final AppSessionProviderImpl_Factory INSTANCE = new AppSessionProviderImpl_Factory();
  }
}
