/*
 * Dagger factory that builds ThemeCategoryTrackLogger from a ReferrerStore and a
 * FontScaleInfoProvider. get pulls both from their providers in constructor order and passes them
 * to newInstance, which simply calls the constructor. Each call returns a new logger; reuse of the
 * dependencies depends on the providers.
 */
package com.telvilia.mobile.domain.category.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;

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
public final class ThemeCategoryTrackLogger_Factory implements Factory<ThemeCategoryTrackLogger> {
  // Supplies the first constructor argument.
  private final Provider<ReferrerStore> referrerStoreProvider;

  // Supplies the second constructor argument, the font scale source.
  private final Provider<FontScaleInfoProvider> fontScaleProvider;

  public ThemeCategoryTrackLogger_Factory(Provider<ReferrerStore> referrerStoreProvider,
      Provider<FontScaleInfoProvider> fontScaleProvider) {
    this.referrerStoreProvider = referrerStoreProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  @Override
  public ThemeCategoryTrackLogger get() {
    // Referrer store is resolved first, then the font scale provider, on every call.
    return newInstance(referrerStoreProvider.get(), fontScaleProvider.get());
  }

  // Static route for callers that already hold both dependencies.
  public static ThemeCategoryTrackLogger newInstance(ReferrerStore referrerStore,
      FontScaleInfoProvider fontScaleInfoProvider) {
    return new ThemeCategoryTrackLogger(referrerStore, fontScaleInfoProvider);
  }
}
