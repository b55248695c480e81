/*
 * Dagger factory for the generic MlpPageDataParser. get() pulls a CommonGsonProvider and a
 * JsonExtractorManager from its providers and passes them, in that order, to newInstance and then
 * to the constructor.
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
public final class MlpPageDataParser_Factory<T> implements Factory<MlpPageDataParser<T>> {
  private Provider gsonProvider;

  private Provider extractorManager;

  @Override
  public MlpPageDataParser<T> get() {
    return newInstance((CommonGsonProvider) gsonProvider.get(),
        (JsonExtractorManager) extractorManager.get());
  }

  /**
   * The caller chooses T, and it only fixes the parser's type; nothing in this method depends on
   * it.
   */
  public static <T> MlpPageDataParser<T> newInstance(CommonGsonProvider gsonProvider,
      JsonExtractorManager extractorManager) {
    return new MlpPageDataParser<T>(gsonProvider, extractorManager);
  }
}
