/*
 * Dagger factory for MyCoupangWebViewUrlParamsBuilderImpl. It keeps a Provider of LinkParser and
 * resolves it only when a builder is requested, not when the factory is constructed.
 */
package com.telvilia.mobile.domain.mycoupang.url;

import com.telvilia.mobile.common.network.url.LinkParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MyCoupangWebViewUrlParamsBuilderImpl_Factory implements Factory<MyCoupangWebViewUrlParamsBuilderImpl> {
  private final Provider<LinkParser> parserProvider;

  public MyCoupangWebViewUrlParamsBuilderImpl_Factory(Provider<LinkParser> parserProvider) {
    this.parserProvider = parserProvider;
  }

  @Override
  public MyCoupangWebViewUrlParamsBuilderImpl get() {
    // The parser is fetched from the provider on each call, and each call constructs a new builder
    // around it.
    return newInstance(parserProvider.get());
  }

  public static MyCoupangWebViewUrlParamsBuilderImpl newInstance(LinkParser parser) {
    return new MyCoupangWebViewUrlParamsBuilderImpl(parser);
  }
}
