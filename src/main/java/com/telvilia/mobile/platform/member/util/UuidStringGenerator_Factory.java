/*
 * Dagger factory for UuidStringGenerator. get() delegates to the static newInstance, which calls
 * the no-argument constructor, so every call returns a fresh generator and nothing is shared
 * between calls.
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
public final class UuidStringGenerator_Factory implements Factory<UuidStringGenerator> {
  @Override
  public UuidStringGenerator get() {
    return newInstance();
  }

  public static UuidStringGenerator newInstance() {
    return new UuidStringGenerator();
  }

  private static final class InstanceHolder {
    static final UuidStringGenerator_Factory INSTANCE = new UuidStringGenerator_Factory();
  }
}
