/*
 * Dagger factory that builds OptInClickProxyImpl with its no-argument constructor; get() defers to
 * the static newInstance(), so every call yields a new object.
 */
package com.telvilia.mobile.domain.notification.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptInClickProxyImpl_Factory implements Factory<OptInClickProxyImpl> {
  @Override
  public OptInClickProxyImpl get() {
    return newInstance();
  }

  /**
   * Needs no factory instance and no dependencies.
   */
  public static OptInClickProxyImpl newInstance() {
    return new OptInClickProxyImpl();
  }

  private static final class InstanceHolder {
    static final OptInClickProxyImpl_Factory INSTANCE = new OptInClickProxyImpl_Factory();
  }
}
