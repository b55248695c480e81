/*
 * Dagger factory with no dependencies; get() delegates to the static newInstance, which calls the
 * AndroidBase64Encoder no-argument constructor.
 */
package com.telvilia.mobile.platform.member.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AndroidBase64Encoder_Factory implements Factory<AndroidBase64Encoder> {
  @Override
  public AndroidBase64Encoder get() {
    // Each call yields a distinct encoder, since the factory keeps no cached instance.
    return newInstance();
  }

  public static AndroidBase64Encoder newInstance() {
    return new AndroidBase64Encoder();
  }

  private static final class InstanceHolder {
    static final AndroidBase64Encoder_Factory INSTANCE = new AndroidBase64Encoder_Factory();
  }
}
