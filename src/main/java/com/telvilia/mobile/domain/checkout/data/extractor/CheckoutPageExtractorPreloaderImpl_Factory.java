/*
 * Dagger factory for CheckoutPageExtractorPreloaderImpl. get() resolves the shared
 * CommonGsonProvider from its provider and passes it to newInstance, which constructs the
 * preloader.
 */
package com.telvilia.mobile.domain.checkout.data.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPageExtractorPreloaderImpl_Factory implements Factory<CheckoutPageExtractorPreloaderImpl> {
  /**
   * Provider of the Gson configuration source, resolved only inside get().
   */
  private final Provider<CommonGsonProvider> gsonProvider;

  public CheckoutPageExtractorPreloaderImpl_Factory(Provider<CommonGsonProvider> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CheckoutPageExtractorPreloaderImpl get() {
    // Each call constructs a fresh preloader and keeps no reference to it.
    return newInstance(gsonProvider.get());
  }

  /**
   * Direct construction path for callers that already hold a CommonGsonProvider.
   */
  public static CheckoutPageExtractorPreloaderImpl newInstance(CommonGsonProvider gsonProvider) {
    return new CheckoutPageExtractorPreloaderImpl(gsonProvider);
  }
}
