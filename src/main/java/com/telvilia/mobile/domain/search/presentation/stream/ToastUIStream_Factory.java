/*
 * A Dagger factory that returns a new ToastUIStream on each call to get or newInstance.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToastUIStream_Factory implements Factory<ToastUIStream> {
  @Override
  public ToastUIStream get() {
    return newInstance();
  }

  public static ToastUIStream newInstance() {
    return new ToastUIStream();
  }

  /**
   * Holds one shared factory instance, created only when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final ToastUIStream_Factory INSTANCE = new ToastUIStream_Factory();
  }
}
