/*
 * Dagger factory that builds CategoryMenuLoggerImpl from two dependencies, a ReferrerStore and a
 * FontScaleInfoProvider. get fetches both from their providers in constructor order and passes
 * them to newInstance, which only invokes the constructor. A new logger comes out of each call.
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
public final class CategoryMenuLoggerImpl_Factory implements Factory<CategoryMenuLoggerImpl> {
  // Feeds the first constructor argument.
  private final Provider<ReferrerStore> referrerStoreProvider;

  // Feeds the second constructor argument, the font scale source.
  private final Provider<FontScaleInfoProvider> fontScaleProvider;

  public CategoryMenuLoggerImpl_Factory(Provider<ReferrerStore> referrerStoreProvider,
      Provider<FontScaleInfoProvider> fontScaleProvider) {
    this.referrerStoreProvider = referrerStoreProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  @Override
  public CategoryMenuLoggerImpl get() {
    // Both providers are asked on every call, referrer store first, then font scale.
    return newInstance(referrerStoreProvider.get(), fontScaleProvider.get());
  }

  // Builds the logger without providers, for callers that already hold both dependencies.
  public static CategoryMenuLoggerImpl newInstance(ReferrerStore referrerStore,
      FontScaleInfoProvider fontScaleInfoProvider) {
    return new CategoryMenuLoggerImpl(referrerStore, fontScaleInfoProvider);
  }
}
