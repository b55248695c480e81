/*
 * Dagger factory for AppInfoUtilProviderImpl, which has no dependencies; get() delegates to
 * newInstance, so each call builds a new object.
 */
package com.telvilia.mobile.domain.cart.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppInfoUtilProviderImpl_Factory implements Factory<AppInfoUtilProviderImpl> {
  @Override
  public AppInfoUtilProviderImpl get() {
    return newInstance();
  }

  public static AppInfoUtilProviderImpl newInstance() {
    return new AppInfoUtilProviderImpl();
  }

  /**
   * Holds a single factory instance, created when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final AppInfoUtilProviderImpl_Factory INSTANCE = new AppInfoUtilProviderImpl_Factory();
  }
}
