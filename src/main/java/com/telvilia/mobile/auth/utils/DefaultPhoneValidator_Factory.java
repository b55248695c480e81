/*
 * Dagger factory for DefaultPhoneValidator that calls its no-argument constructor. Both get() and
 * newInstance() build a fresh validator on every call, with no caching.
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
public final class DefaultPhoneValidator_Factory implements Factory<DefaultPhoneValidator> {
  @Override
  public DefaultPhoneValidator get() {
    return newInstance();
  }

  public static DefaultPhoneValidator newInstance() {
    return new DefaultPhoneValidator();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized, creating INSTANCE, only on first access to this field.
     */
    static final DefaultPhoneValidator_Factory INSTANCE = new DefaultPhoneValidator_Factory();
  }
}
