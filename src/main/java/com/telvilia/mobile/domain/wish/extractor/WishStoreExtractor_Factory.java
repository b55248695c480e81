/*
 * Supplies WishStoreExtractor with two dependencies, a CommonGsonProvider and a
 * CrashlyticsWrapper, each held as a provider. get resolves both and passes them to newInstance,
 * which runs the constructor. The factory caches nothing, so each get call creates a new
 * extractor.
 */
package com.telvilia.mobile.domain.wish.extractor;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WishStoreExtractor_Factory implements Factory<WishStoreExtractor> {
  // Supplies the Gson source, which is the constructor's first argument.
  private final Provider<CommonGsonProvider> commonGsonProvider;

  // Supplies the Crashlytics wrapper, which is the constructor's second argument.
  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  public WishStoreExtractor_Factory(Provider<CommonGsonProvider> commonGsonProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider) {
    this.commonGsonProvider = commonGsonProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
  }

  @Override
  public WishStoreExtractor get() {
    // The Gson provider is asked before the Crashlytics provider, following Java's left-to-right
    // argument evaluation.
    return newInstance(commonGsonProvider.get(), crashlyticsWrapperProvider.get());
  }

  // Both values are forwarded unchanged, so this parameter order must match WishStoreExtractor's
  // constructor.
  public static WishStoreExtractor newInstance(CommonGsonProvider commonGsonProvider,
      CrashlyticsWrapper crashlyticsWrapper) {
    return new WishStoreExtractor(commonGsonProvider, crashlyticsWrapper);
  }
}
