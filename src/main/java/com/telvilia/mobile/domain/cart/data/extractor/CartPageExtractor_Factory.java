/*
 * Dagger Factory for CartPageExtractor: get() pulls a CommonGsonProvider from provider and passes
 * it to newInstance, which builds a new extractor on every call. newInstance declares its own type
 * parameter, so a static caller picks T independently of the factory's T.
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
public final class CartPageExtractor_Factory<T> implements Factory<CartPageExtractor<T>> {
  private Provider<CommonGsonProvider> provider;

  @Override
  public CartPageExtractor<T> get() {
      return newInstance(provider.get());
  }

  public static final <T> CartPageExtractor<T> newInstance(CommonGsonProvider gsonProvider) {
      return new CartPageExtractor<T>(gsonProvider);
  }
}
