/*
 * Supplies AndroidKeyStore instances for injection; get() delegates to newInstance(), which calls
 * the no-argument constructor, so each call yields a fresh object.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidKeyStore_Factory implements Factory<AndroidKeyStore> {
  @Override
  public AndroidKeyStore get() {
    return newInstance();
  }

  /**
   * Static entry point that works without a factory instance.
   */
  public static AndroidKeyStore newInstance() {
    return new AndroidKeyStore();
  }

  private static final class InstanceHolder {
    static final AndroidKeyStore_Factory INSTANCE = new AndroidKeyStore_Factory();
  }
}
