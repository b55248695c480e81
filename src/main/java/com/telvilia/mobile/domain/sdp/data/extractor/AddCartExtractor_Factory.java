/*
 * Dagger factory that creates AddCartExtractor for any type argument T from the resolved
 * CommonGsonProvider.
 */
package com.telvilia.mobile.domain.sdp.data.extractor;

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
public final class AddCartExtractor_Factory<T> implements Factory<AddCartExtractor<T>> {
  // Read once per get() call. The factory itself holds no extractor.
  private final Provider<CommonGsonProvider> gsonProvider;

  public AddCartExtractor_Factory(Provider<CommonGsonProvider> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddCartExtractor<T> get() {
    return newInstance(gsonProvider.get());
  }

  // T is inferred at the call site and only passed through to the constructor; nothing here checks
  // it.
  public static <T> AddCartExtractor<T> newInstance(CommonGsonProvider gsonProvider) {
    return new AddCartExtractor<T>(gsonProvider);
  }
}
