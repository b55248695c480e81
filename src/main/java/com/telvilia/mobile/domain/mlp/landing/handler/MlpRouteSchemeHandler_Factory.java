/*
 * Dagger factory for MlpRouteSchemeHandler, which takes a SchemeHandler and a LinkParser; get()
 * reads both providers, and newInstance forwards them to the constructor in that order.
 */
package com.telvilia.mobile.domain.mlp.landing.handler;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.url.LinkParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlpRouteSchemeHandler_Factory implements Factory<MlpRouteSchemeHandler> {
  private Provider<SchemeHandler> handlerProvider;

  private Provider<LinkParser> parserProvider;

  @Override
  public MlpRouteSchemeHandler get() {
    // The handler provider is read before the parser, and each call returns a new handler.
    return newInstance(handlerProvider.get(), parserProvider.get());
  }

  public static MlpRouteSchemeHandler newInstance(SchemeHandler handler, LinkParser parser) {
    return new MlpRouteSchemeHandler(handler, parser);
  }
}
