/*
 * Dagger factory for deal list extractors: get pulls a CommonGsonProvider and the wrapper
 * dependency from their injected providers on every call and hands them to newInstance.
 * newInstance constructs a new extractor each time without caching.
 */
package com.telvilia.mobile.common.network.data.extractor.json;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JsonDealListExtractor_Factory implements Factory<JsonDealListExtractor> {
  private Provider<CommonGsonProvider> provider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public JsonDealListExtractor get() {
    // The argument order matches the extractor's constructor: the Gson provider first, the wrapper
    // second.
    return JsonDealListExtractor_Factory.newInstance(provider.get(), wrapperProvider.get());
  }

  public static JsonDealListExtractor newInstance(CommonGsonProvider provider,
      CrashlyticsWrapper wrapper) {
    return new JsonDealListExtractor(provider, wrapper);
  }
}
