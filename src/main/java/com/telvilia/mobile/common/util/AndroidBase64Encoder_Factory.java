/*
 * Dagger Factory for AndroidBase64Encoder, which takes no dependencies. Every get call builds a
 * new encoder.
 */
package com.telvilia.mobile.common.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidBase64Encoder_Factory implements Factory<AndroidBase64Encoder> {
  @Override
  public AndroidBase64Encoder get() {
    return newInstance();
  }

  public static AndroidBase64Encoder newInstance() {
    return new AndroidBase64Encoder();
  }

  /**
   * The holder class creates one shared factory the first time it is accessed, as the JVM class
   * initialization rules guarantee.
   */
  private static final class InstanceHolder {
    static final AndroidBase64Encoder_Factory INSTANCE = new AndroidBase64Encoder_Factory();
  }
}
