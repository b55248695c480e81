/*
 * Dagger factory for AlternativesCarouselExtractor<T>, built from a Gson provider and a
 * LegoWidgetDataTypeManager.
 */
package com.telvilia.mobile.domain.sdp.data.extractor;

import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetDataTypeManager;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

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
public final class AlternativesCarouselExtractor_Factory<T> implements Factory<AlternativesCarouselExtractor<T>> {
  private final Provider<CommonGsonProvider> gsonProvider;

  // Second constructor argument. The order, gsonProvider then manager, must match the extractor's
  // constructor.
  private final Provider<LegoWidgetDataTypeManager> managerProvider;

  public AlternativesCarouselExtractor_Factory(Provider<CommonGsonProvider> gsonProvider,
      Provider<LegoWidgetDataTypeManager> managerProvider) {
    this.gsonProvider = gsonProvider;
    this.managerProvider = managerProvider;
  }

  // Resolves both providers on each call. Because newInstance uses new, every call returns a
  // separate extractor instance.
  @Override
  public AlternativesCarouselExtractor<T> get() {
    return newInstance(gsonProvider.get(), managerProvider.get());
  }

  // Static entry that skips the providers when both values are already at hand.
  public static <T> AlternativesCarouselExtractor<T> newInstance(CommonGsonProvider gsonProvider,
      LegoWidgetDataTypeManager manager) {
    return new AlternativesCarouselExtractor<T>(gsonProvider, manager);
  }
}
