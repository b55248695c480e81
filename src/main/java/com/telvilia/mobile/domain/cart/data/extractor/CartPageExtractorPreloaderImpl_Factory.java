/*
 * Dagger Factory for CartPageExtractorPreloaderImpl: get() reads a CommonGsonProvider from
 * provider on each call and passes it to newInstance, which runs the constructor, so every call
 * returns a newly built instance.
 */
package com.telvilia.mobile.domain.cart.data.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartPageExtractorPreloaderImpl_Factory implements Factory<CartPageExtractorPreloaderImpl> {
  private Provider<CommonGsonProvider> provider;

  @Override
  public CartPageExtractorPreloaderImpl get() {
      return newInstance(provider.get());
  }

  public static CartPageExtractorPreloaderImpl newInstance(CommonGsonProvider gsonProvider) {
      return new CartPageExtractorPreloaderImpl(gsonProvider);
  }
}
