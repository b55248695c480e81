/*
 * Supplies a web view URL parameter builder factory built from a LinkParser, which comes from an
 * injected provider. The companion method does the building; this class only wires the parser in.
 */
package com.telvilia.mobile.domain.mycoupang;

import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyCoupangSingletonModule_Companion_ProvideMyCoupangWebViewUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  /**
   * Provider held instead of a LinkParser so that a parser is fetched only when get is called.
   */
  private final Provider<LinkParser> linkParserProvider;

  public MyCoupangSingletonModule_Companion_ProvideMyCoupangWebViewUrlParamsBuilderFactory(
      Provider<LinkParser> linkParserProvider) {
    this.linkParserProvider = linkParserProvider;
  }

  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    // A fresh get on the provider happens on each call, so scoping of the parser and of the result
    // is decided outside this class.
    return provideWebViewUrlParamsBuilder(linkParserProvider.get());
  }

  /**
   * Static route for callers that already hold a LinkParser; the result passes through
   * Preconditions.d before it is returned.
   */
  public static UrlParamsBuilderProvider.BuilderFactory provideWebViewUrlParamsBuilder(
      LinkParser linkParser) {
    return Preconditions.d(MyCoupangSingletonModule.Companion.provideMyCoupangWebViewUrlParamsBuilder(linkParser));
  }
}
