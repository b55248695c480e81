/*
 * Supplies HomeSchemeHandler for Dagger: get() resolves a SchemeHandler immediately but passes the
 * MainRemoteIntentBuilder provider itself, unresolved, to newInstance. The handler therefore calls
 * the provider each time it handles a context, getting whatever builder the provider returns at
 * that moment, while its SchemeHandler stays fixed from construction.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.landing;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeSchemeHandler_Factory implements Factory<HomeSchemeHandler> {
  private Provider<MainRemoteIntentBuilder> remoteIntentBuilderProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  @Override
  public HomeSchemeHandler get() {
    return newInstance(remoteIntentBuilderProvider, schemeHandlerProvider.get());
  }

  public static HomeSchemeHandler newInstance(
      javax.inject.Provider<MainRemoteIntentBuilder> remoteIntentBuilderProvider,
      SchemeHandler schemeHandler) {
    return new HomeSchemeHandler(remoteIntentBuilderProvider, schemeHandler);
  }
}
