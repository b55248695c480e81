/*
 * Dagger-generated factory for EngModeMenuRemoteIntentBuilderImpl, which takes no dependencies.
 * get delegates to the static newInstance, and newInstance constructs a fresh object on every
 * call. A nested holder keeps one shared factory instance.
 */
package com.telvilia.mobile.domain.eng.deeplink;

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
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class EngModeMenuRemoteIntentBuilderImpl_Factory implements Factory<EngModeMenuRemoteIntentBuilderImpl> {
  @Override
  public EngModeMenuRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static EngModeMenuRemoteIntentBuilderImpl newInstance() {
    return new EngModeMenuRemoteIntentBuilderImpl();
  }

  // Holder-class idiom: the JVM creates INSTANCE only when this nested class is first used, which
  // gives lazy, thread-safe initialization without locking.
  private static final class InstanceHolder {
    static final EngModeMenuRemoteIntentBuilderImpl_Factory INSTANCE = new EngModeMenuRemoteIntentBuilderImpl_Factory();
  }
}
