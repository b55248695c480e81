/*
 * Dagger factory that produces PacExtractor from a CommonGsonProvider and a CrashlyticsWrapper,
 * each resolved from its provider on every get() call.
 */
package com.telvilia.mobile.domain.sdp.data.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PacExtractor_Factory implements Factory<PacExtractor> {
  private final Provider<CommonGsonProvider> gsonProvider;

  // Supplies the CrashlyticsWrapper that becomes the extractor's second constructor argument.
  private final Provider<CrashlyticsWrapper> wrapperProvider;

  public PacExtractor_Factory(Provider<CommonGsonProvider> gsonProvider,
      Provider<CrashlyticsWrapper> wrapperProvider) {
    this.gsonProvider = gsonProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public PacExtractor get() {
    return newInstance(gsonProvider.get(), wrapperProvider.get());
  }

  // Builds a new PacExtractor on each call. Unlike the generic extractor factories alongside it,
  // PacExtractor takes no type parameter.
  public static PacExtractor newInstance(CommonGsonProvider gsonProvider,
      CrashlyticsWrapper wrapper) {
    return new PacExtractor(gsonProvider, wrapper);
  }
}
