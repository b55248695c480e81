/*
 * Dagger factory that builds a BannerEntityParserImpl, taking its CommonGsonProvider from an
 * injected Provider each time an instance is asked for.
 */
package com.telvilia.mobile.domain.search.util;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerEntityParserImpl_Factory implements Factory<BannerEntityParserImpl> {
  private Provider<CommonGsonProvider> commonGsonProvider;

  public BannerEntityParserImpl_Factory(Provider<CommonGsonProvider> commonGsonProvider) {
    this.commonGsonProvider = commonGsonProvider;
  }

  /**
   * Reads the provider on every call and returns a new parser each time, because no instance is
   * cached here.
   */
  @Override
  public BannerEntityParserImpl get() {
    return newInstance(commonGsonProvider.get());
  }

  /**
   * Lets callers that already hold a CommonGsonProvider build the parser directly, without a
   * Provider.
   */
  public static BannerEntityParserImpl newInstance(CommonGsonProvider commonGsonProvider) {
    return new BannerEntityParserImpl(commonGsonProvider);
  }
}
