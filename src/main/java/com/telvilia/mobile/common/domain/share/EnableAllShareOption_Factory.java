/*
 * Dagger factory for EnableAllShareOption; like the custom option's factory, it needs no providers
 * and builds a fresh object on each get().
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
public final class EnableAllShareOption_Factory implements Factory<EnableAllShareOption> {
  @Override
  public EnableAllShareOption get() {
    return newInstance();
  }

  public static EnableAllShareOption newInstance() {
    return new EnableAllShareOption();
  }

  // The single factory instance is created lazily, when the JVM first initializes this nested
  // class.
  private static final class InstanceHolder {
    static final EnableAllShareOption_Factory INSTANCE = new EnableAllShareOption_Factory();
  }
}
