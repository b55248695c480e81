/*
 * Dagger factory that returns a fresh RSAKeySpecStrategy on each get(); the strategy is built with
 * a no-argument constructor.
 */
package com.telvilia.mobile.platform.member.security.key.keyspecstrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RSAKeySpecStrategy_Factory implements Factory<RSAKeySpecStrategy> {
  @Override
  public RSAKeySpecStrategy get() {
    return newInstance();
  }

  public static RSAKeySpecStrategy newInstance() {
    return new RSAKeySpecStrategy();
  }

  /**
   * Holder idiom: INSTANCE is created only when this nested class is first loaded, which gives one
   * shared factory without locking.
   */
  private static final class InstanceHolder {
    private static final RSAKeySpecStrategy_Factory INSTANCE = new RSAKeySpecStrategy_Factory();
  }
}
