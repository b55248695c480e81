/*
 * Dagger factory for InitializerListProvider, which takes no dependencies: get() and newInstance
 * both construct a fresh provider, so each call builds its own initializer list.
 */
package com.telvilia.mobile.config;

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
public final class InitializerListProvider_Factory implements Factory<InitializerListProvider> {
  @Override
  public InitializerListProvider get() {
    return newInstance();
  }

  public static InitializerListProvider newInstance() {
    return new InitializerListProvider();
  }

  // Holds one shared factory instance, which the JVM creates only when this holder class is first
  // accessed.
  private static final class InstanceHolder {
    static final InitializerListProvider_Factory INSTANCE = new InitializerListProvider_Factory();
  }
}
