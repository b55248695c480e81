/*
 * Dagger factory for TWPhoneValidator that uses its no-argument constructor. Each get() or
 * newInstance() call yields a separate new validator object rather than a reused one.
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
public final class TWPhoneValidator_Factory implements Factory<TWPhoneValidator> {
  @Override
  public TWPhoneValidator get() {
    return newInstance();
  }

  public static TWPhoneValidator newInstance() {
    return new TWPhoneValidator();
  }

  private static final class InstanceHolder {
    /**
     * INSTANCE is created when this holder class is first initialized, on the first read of the
     * field.
     */
    static final TWPhoneValidator_Factory INSTANCE = new TWPhoneValidator_Factory();
  }
}
