/*
 * Dagger factory for DelayTimeUseCaseImpl, which needs no dependencies, so get() simply constructs
 * a new instance each time.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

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
public final class DelayTimeUseCaseImpl_Factory implements Factory<DelayTimeUseCaseImpl> {
  @Override
  public DelayTimeUseCaseImpl get() {
    return newInstance();
  }

  public static DelayTimeUseCaseImpl newInstance() {
    return new DelayTimeUseCaseImpl();
  }

  // The JVM initialises this holder class lazily on the first access to INSTANCE, which yields one
  // factory without explicit locking.
  private static final class InstanceHolder {
    static final DelayTimeUseCaseImpl_Factory INSTANCE = new DelayTimeUseCaseImpl_Factory();
  }
}
