/*
 * Dagger factory that takes a URL params builder provider from its provider on each get and passes
 * it through newInstance to build a new event scheme handler.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventSchemeHandler_Factory implements Factory<EventSchemeHandler> {
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  @Override
  public EventSchemeHandler get() {
    return newInstance(urlParamsBuilderProvider.get());
  }

  public static EventSchemeHandler newInstance(UrlParamsBuilderProvider urlParamsBuilderProvider) {
    return new EventSchemeHandler(urlParamsBuilderProvider);
  }
}
