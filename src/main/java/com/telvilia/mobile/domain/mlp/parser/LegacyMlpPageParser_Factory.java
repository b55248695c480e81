/*
 * Dagger factory for LegacyMlpPageParser. On each call, get() takes a CommonGsonProvider and a
 * JsonExtractorManager from its two providers and hands them to newInstance, which passes them to
 * the constructor in that order.
 */
package com.telvilia.mobile.domain.mlp.parser;

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyMlpPageParser_Factory implements Factory<LegacyMlpPageParser> {
  private Provider gsonProvider;

  private Provider extractorManager;

  @Override
  public LegacyMlpPageParser get() {
    return newInstance((CommonGsonProvider) gsonProvider.get(),
        (JsonExtractorManager) extractorManager.get());
  }

  /**
   * This static path skips the providers, so a caller that already holds both dependencies can
   * build a parser directly.
   */
  public static LegacyMlpPageParser newInstance(CommonGsonProvider gsonProvider,
      JsonExtractorManager extractorManager) {
    return new LegacyMlpPageParser(gsonProvider, extractorManager);
  }
}
