/*
 * Dagger factory for KRPhoneValidator that uses its no-argument constructor. Every call to get()
 * or newInstance() returns a new validator, so none is cached or shared.
 */
package com.telvilia.mobile.auth.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KRPhoneValidator_Factory implements Factory<KRPhoneValidator> {
  @Override
  public KRPhoneValidator get() {
    return newInstance();
  }

  public static KRPhoneValidator newInstance() {
    return new KRPhoneValidator();
  }

  private static final class InstanceHolder {
    /**
     * Nested holder class, so INSTANCE is created only when this field is first read.
     */
    static final KRPhoneValidator_Factory INSTANCE = new KRPhoneValidator_Factory();
  }
}
