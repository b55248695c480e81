/*
 * Supplies FeedVideoModelExtractor instances to Dagger: get reads a CommonGsonProvider from the
 * stored provider and hands it to the static newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.domain.livestream.exporter;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FeedVideoModelExtractor_Factory implements Factory<FeedVideoModelExtractor> {
  private Provider<CommonGsonProvider> gsonProvider;

  public FeedVideoModelExtractor_Factory(Provider<CommonGsonProvider> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FeedVideoModelExtractor get() {
    // No instance is cached here, so each get call builds a new extractor around whatever the
    // provider returns at that moment.
    return newInstance(gsonProvider.get());
  }

  public static FeedVideoModelExtractor newInstance(CommonGsonProvider gsonProvider) {
    return new FeedVideoModelExtractor(gsonProvider);
  }
}
