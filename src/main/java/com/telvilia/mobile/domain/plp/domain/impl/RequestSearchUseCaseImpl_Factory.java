/*
 * Supplies RequestSearchUseCaseImpl instances, which take no dependencies, so the factory holds no
 * Providers and get() simply delegates to newInstance().
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RequestSearchUseCaseImpl_Factory implements Factory<RequestSearchUseCaseImpl> {
  @Override
  public RequestSearchUseCaseImpl get() {
    return newInstance();
  }

  public static RequestSearchUseCaseImpl newInstance() {
    return new RequestSearchUseCaseImpl();
  }

  /**
   * Under the JVM's class-initialisation rules, the holder's static field is created only when
   * this nested class is first accessed, which gives one shared factory per class loader.
   */
  private static final class InstanceHolder {
    static final RequestSearchUseCaseImpl_Factory INSTANCE = new RequestSearchUseCaseImpl_Factory();
  }
}
