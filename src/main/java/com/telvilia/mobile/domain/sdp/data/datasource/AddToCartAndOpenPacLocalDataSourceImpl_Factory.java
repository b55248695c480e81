/*
 * Dagger factory for the flag holder. The holder needs no dependencies, so both get and
 * newInstance simply construct a new object, and each call yields a separate flag that starts as
 * true.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToCartAndOpenPacLocalDataSourceImpl_Factory implements Factory<AddToCartAndOpenPacLocalDataSourceImpl> {
  @Override
  public AddToCartAndOpenPacLocalDataSourceImpl get() {
    return newInstance();
  }

  public static AddToCartAndOpenPacLocalDataSourceImpl newInstance() {
    return new AddToCartAndOpenPacLocalDataSourceImpl();
  }

  /**
   * Holds a single shared factory, created when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final AddToCartAndOpenPacLocalDataSourceImpl_Factory INSTANCE = new AddToCartAndOpenPacLocalDataSourceImpl_Factory();
  }
}
