/*
 * Dagger factory for async attribute extractors: get pulls a CommonGsonProvider from the injected
 * provider on each call and passes it to newInstance, which constructs a new extractor every time,
 * so no instance is shared between calls.
 */
package com.telvilia.mobile.common.network.data.extractor.json;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AsyncAttributeExtractor_Factory implements Factory<AsyncAttributeExtractor> {
  private Provider<CommonGsonProvider> provider;

  @Override
  public AsyncAttributeExtractor get() {
    return AsyncAttributeExtractor_Factory.newInstance(provider.get());
  }

  public static AsyncAttributeExtractor newInstance(CommonGsonProvider provider) {
    return new AsyncAttributeExtractor(provider);
  }
}
