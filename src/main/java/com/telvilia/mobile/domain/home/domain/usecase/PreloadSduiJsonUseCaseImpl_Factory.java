/*
 * Supplies PreloadSduiJsonUseCaseImpl instances wired to a JsonExtractorManager fetched from its
 * provider.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreloadSduiJsonUseCaseImpl_Factory implements Factory<PreloadSduiJsonUseCaseImpl> {
  private Provider<JsonExtractorManager> jsonExtractorManagerProvider;

  @Override
  public PreloadSduiJsonUseCaseImpl get() {
    // The manager is looked up on each call, so whether two use cases share one depends on how
    // that provider is bound.
    return newInstance(jsonExtractorManagerProvider.get());
  }

  public static PreloadSduiJsonUseCaseImpl newInstance(
      JsonExtractorManager jsonExtractorManager) {
    return new PreloadSduiJsonUseCaseImpl(jsonExtractorManager);
  }
}
