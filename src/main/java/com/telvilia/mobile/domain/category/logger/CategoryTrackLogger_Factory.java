/*
 * Dagger factory for CategoryTrackLogger, holding providers for its ReferrerStore and
 * FontScaleInfoProvider. get resolves both in constructor order and hands them to newInstance,
 * which wraps the constructor. Every get yields a separate logger; any sharing of the two
 * dependencies is decided by the providers.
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
public final class CategoryTrackLogger_Factory implements Factory<CategoryTrackLogger> {
  // Source of the first constructor argument.
  private final Provider<ReferrerStore> referrerStoreProvider;

  // Source of the second constructor argument.
  private final Provider<FontScaleInfoProvider> fontScaleProvider;

  public CategoryTrackLogger_Factory(Provider<ReferrerStore> referrerStoreProvider,
      Provider<FontScaleInfoProvider> fontScaleProvider) {
    this.referrerStoreProvider = referrerStoreProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  @Override
  public CategoryTrackLogger get() {
    // Resolves the referrer store before the font scale provider on each call.
    return newInstance(referrerStoreProvider.get(), fontScaleProvider.get());
  }

  // Direct construction when both dependencies are already at hand.
  public static CategoryTrackLogger newInstance(ReferrerStore referrerStore,
      FontScaleInfoProvider fontScaleInfoProvider) {
    return new CategoryTrackLogger(referrerStore, fontScaleInfoProvider);
  }
}
