/*
 * Dagger factory that returns a new SHA256withRSASigner on each get(), using its no-argument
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
public final class SHA256withRSASigner_Factory implements Factory<SHA256withRSASigner> {
  @Override
  public SHA256withRSASigner get() {
    return newInstance();
  }

  public static SHA256withRSASigner newInstance() {
    return new SHA256withRSASigner();
  }

  /**
   * Lazy holder: the shared factory instance is created on the first access to this class and
   * reused after that, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final SHA256withRSASigner_Factory INSTANCE = new SHA256withRSASigner_Factory();
  }
}
