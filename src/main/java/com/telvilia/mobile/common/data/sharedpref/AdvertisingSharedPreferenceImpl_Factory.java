/*
 * Dagger factory for AdvertisingSharedPreferenceImpl, which takes no dependencies, so get() simply
 * constructs a new instance.
 */
package com.telvilia.mobile.common.data.sharedpref;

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
public final class AdvertisingSharedPreferenceImpl_Factory implements Factory<AdvertisingSharedPreferenceImpl> {
  @Override
  public AdvertisingSharedPreferenceImpl get() {
    return newInstance();
  }

  public static AdvertisingSharedPreferenceImpl newInstance() {
    return new AdvertisingSharedPreferenceImpl();
  }

  // Holder idiom: the shared factory is created only when InstanceHolder is first accessed,
  // relying on JVM class initialization for one-time creation.
  private static final class InstanceHolder {
    static final AdvertisingSharedPreferenceImpl_Factory INSTANCE = new AdvertisingSharedPreferenceImpl_Factory();
  }
}
