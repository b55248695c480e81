/*
 * Dagger factory for CompositeDisposableHelperImpl, which has no dependencies; get() delegates to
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
public final class CompositeDisposableHelperImpl_Factory implements Factory<CompositeDisposableHelperImpl> {
  @Override
  public CompositeDisposableHelperImpl get() {
    return newInstance();
  }

  public static CompositeDisposableHelperImpl newInstance() {
    return new CompositeDisposableHelperImpl();
  }

  /**
   * Holds a single factory instance, created when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final CompositeDisposableHelperImpl_Factory INSTANCE = new CompositeDisposableHelperImpl_Factory();
  }
}
