/*
 * Provides AppsFlyerInitializerImpl through Dagger's Factory interface; since the type needs no
 * dependencies, get and newInstance both construct a fresh instance on every call.
 */
package com.telvilia.mobile.appsflyer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerInitializerImpl_Factory implements Factory<AppsFlyerInitializerImpl> {
  @Override
  public AppsFlyerInitializerImpl get() {
    return newInstance();
  }

  public static AppsFlyerInitializerImpl newInstance() {
    return new AppsFlyerInitializerImpl();
  }

  /**
   * Single factory, created on first access to this holder class.
   */
  private static final class InstanceHolder {
    static final AppsFlyerInitializerImpl_Factory INSTANCE = new AppsFlyerInitializerImpl_Factory();
  }
}
