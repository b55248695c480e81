/*
 * Supplies CartTabSwitchLoggingInteractorImpl for Dagger: get() delegates to the static
 * newInstance(), which calls the no-argument constructor, so each call returns a new object and
 * the factory keeps no state.
 */
package com.telvilia.mobile.domain.cart.mornitoring.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartTabSwitchLoggingInteractorImpl_Factory implements Factory<CartTabSwitchLoggingInteractorImpl> {
  @Override
  public CartTabSwitchLoggingInteractorImpl get() {
    return newInstance();
  }

  public static CartTabSwitchLoggingInteractorImpl newInstance() {
    return new CartTabSwitchLoggingInteractorImpl();
  }

  /**
   * Holds one shared factory, created by the JVM when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    static final CartTabSwitchLoggingInteractorImpl_Factory INSTANCE = new CartTabSwitchLoggingInteractorImpl_Factory();
  }
}
