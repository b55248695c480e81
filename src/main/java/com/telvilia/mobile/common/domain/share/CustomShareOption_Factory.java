/*
 * Dagger factory that hands out a new CustomShareOption on each get(), since the option has no
 * dependencies.
 */
package com.telvilia.mobile.common.domain.share;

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
public final class CustomShareOption_Factory implements Factory<CustomShareOption> {
  @Override
  public CustomShareOption get() {
    return newInstance();
  }

  public static CustomShareOption newInstance() {
    return new CustomShareOption();
  }

  // Holder class that creates the shared factory instance only when InstanceHolder is first
  // initialized, relying on lazy class initialization in the JVM.
  private static final class InstanceHolder {
    static final CustomShareOption_Factory INSTANCE = new CustomShareOption_Factory();
  }
}
