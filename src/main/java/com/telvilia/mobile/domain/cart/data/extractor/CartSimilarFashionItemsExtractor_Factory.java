/*
 * Creates CartSimilarFashionItemsExtractor instances for Dagger: get takes the current
 * CommonGsonProvider from gsonProvider and passes it to the static newInstance, which only calls
 * the extractor's constructor, so both paths build the object the same way.
 */
package com.telvilia.mobile.domain.cart.data.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartSimilarFashionItemsExtractor_Factory implements Factory<CartSimilarFashionItemsExtractor> {
  private Provider<CommonGsonProvider> gsonProvider;

  @Override
  public CartSimilarFashionItemsExtractor get() {
    return newInstance(gsonProvider.get());
  }

  public static CartSimilarFashionItemsExtractor newInstance(CommonGsonProvider gsonProvider) {
    return new CartSimilarFashionItemsExtractor(gsonProvider);
  }
}
