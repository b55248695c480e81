/*
 * Dagger factory for ApplicationCodeDataSourceImpl. That class has no dependencies, so get() only
 * delegates to newInstance(), which builds a new object on every call.
 */
package com.telvilia.mobile.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationCodeDataSourceImpl_Factory implements Factory<ApplicationCodeDataSourceImpl> {
  @Override
  public ApplicationCodeDataSourceImpl get() {
    return newInstance();
  }

  public static ApplicationCodeDataSourceImpl newInstance() {
    return new ApplicationCodeDataSourceImpl();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM creates this one factory instance only when InstanceHolder is first
     * accessed.
     */
    static final ApplicationCodeDataSourceImpl_Factory INSTANCE = new ApplicationCodeDataSourceImpl_Factory();
  }
}
