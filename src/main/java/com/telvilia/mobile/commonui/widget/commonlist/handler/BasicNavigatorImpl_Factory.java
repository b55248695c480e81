/*
 * Dagger factory that builds BasicNavigatorImpl around a SchemeHandler.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BasicNavigatorImpl_Factory implements Factory<BasicNavigatorImpl> {
  private Provider schemeHandlerProvider;

  @Override
  public BasicNavigatorImpl get() {
    // Each call asks the provider again and creates a new BasicNavigatorImpl. The cast expects the
    // raw provider to yield a SchemeHandler.
    return newInstance((SchemeHandler) schemeHandlerProvider.get());
  }

  /**
   * Builds an instance directly from a SchemeHandler the caller already holds, without using the
   * provider.
   */
  public static BasicNavigatorImpl newInstance(SchemeHandler schemeHandler) {
    return new BasicNavigatorImpl(
      schemeHandler
    );
  }
}
