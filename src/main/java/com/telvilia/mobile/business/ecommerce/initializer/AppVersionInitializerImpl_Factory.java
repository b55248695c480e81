/*
 * Dagger factory for AppVersionInitializerImpl, which needs no dependencies, so get() and
 * newInstance() both just call the no-argument constructor.
 */
package com.telvilia.mobile.business.ecommerce.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppVersionInitializerImpl_Factory implements Factory<AppVersionInitializerImpl> {
  @Override
  public AppVersionInitializerImpl get() {
    return newInstance();
  }

  public static AppVersionInitializerImpl newInstance() {
    return new AppVersionInitializerImpl();
  }

  /**
   * Holder-class idiom: the JVM creates the single shared factory only when InstanceHolder is
   * first accessed.
   */
  private static final class InstanceHolder {
    static final AppVersionInitializerImpl_Factory INSTANCE = new AppVersionInitializerImpl_Factory();
  }
}
