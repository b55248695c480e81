/*
 * Dagger factory for AppsFlyerDeepLinkHandlerImpl with no dependencies: get delegates to
 * newInstance, which calls the no-argument constructor, so each call yields a new object.
 */
package com.telvilia.mobile.appsflyer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerDeepLinkHandlerImpl_Factory implements Factory<AppsFlyerDeepLinkHandlerImpl> {
  @Override
  public AppsFlyerDeepLinkHandlerImpl get() {
    return newInstance();
  }

  public static AppsFlyerDeepLinkHandlerImpl newInstance() {
    return new AppsFlyerDeepLinkHandlerImpl();
  }

  /**
   * Lazy holder: INSTANCE is created when this class is first used.
   */
  private static final class InstanceHolder {
    static final AppsFlyerDeepLinkHandlerImpl_Factory INSTANCE = new AppsFlyerDeepLinkHandlerImpl_Factory();
  }
}
