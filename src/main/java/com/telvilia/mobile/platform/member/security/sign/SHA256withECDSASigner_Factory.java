/*
 * Dagger factory that returns a new SHA256withECDSASigner on each get(), using its no-argument
 * constructor.
 */
package com.telvilia.mobile.platform.member.security.sign;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SHA256withECDSASigner_Factory implements Factory<SHA256withECDSASigner> {
  @Override
  public SHA256withECDSASigner get() {
    return newInstance();
  }

  public static SHA256withECDSASigner newInstance() {
    return new SHA256withECDSASigner();
  }

  /**
   * The JVM initializes this holder only when it is first used, so the single shared factory
   * instance is created lazily and without locking.
   */
  private static final class InstanceHolder {
    private static final SHA256withECDSASigner_Factory INSTANCE = new SHA256withECDSASigner_Factory();
  }
}
