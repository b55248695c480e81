/*
 * Dagger factory that builds RocketPayHandler with its no-argument constructor, and get returns a
 * new handler on every call.
 */
package com.telvilia.mobile.business.ecommerce.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RocketPayHandler_Factory implements Factory<RocketPayHandler> {
  @Override
  public RocketPayHandler get() {
    return newInstance();
  }

  public static RocketPayHandler newInstance() {
    return new RocketPayHandler();
  }

  /**
   * The holder class defers creating the single factory instance until the holder is first used.
   */
  private static final class InstanceHolder {
    static final RocketPayHandler_Factory INSTANCE = new RocketPayHandler_Factory();
  }
}
