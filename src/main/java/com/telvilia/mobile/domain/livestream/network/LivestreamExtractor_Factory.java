/*
 * Dagger factory that supplies LivestreamExtractor instances built from a CommonGsonProvider.
 */
package com.telvilia.mobile.domain.livestream.network;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LivestreamExtractor_Factory<T> implements Factory<LivestreamExtractor<T>> {
  private Provider commonGsonProvider;

  @Override
  public LivestreamExtractor get() {
    // Takes the Gson provider from the Provider field and builds a fresh extractor on every call,
    // so nothing is cached here.
    return newInstance((CommonGsonProvider) commonGsonProvider.get());
  }

  public static LivestreamExtractor newInstance(CommonGsonProvider commonGsonProvider) {
    // Static entry that builds an extractor straight from a CommonGsonProvider, without the
    // Provider field.
    return new LivestreamExtractor<>(commonGsonProvider);
  }
}
