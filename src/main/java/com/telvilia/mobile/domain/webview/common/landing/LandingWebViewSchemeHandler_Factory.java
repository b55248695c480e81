/*
 * Dagger factory for the landing web view scheme handler, which has no dependencies. get delegates
 * to newInstance, which builds a new handler with the no-argument constructor on every call.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LandingWebViewSchemeHandler_Factory implements Factory<LandingWebViewSchemeHandler> {
  @Override
  public LandingWebViewSchemeHandler get() {
    return newInstance();
  }

  public static LandingWebViewSchemeHandler newInstance() {
    return new LandingWebViewSchemeHandler();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final LandingWebViewSchemeHandler_Factory INSTANCE = new LandingWebViewSchemeHandler_Factory();
  }
}
