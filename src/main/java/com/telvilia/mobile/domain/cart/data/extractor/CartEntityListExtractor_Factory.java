/*
 * Dagger factory for CartEntityListExtractor: get takes a CommonGsonProvider from its provider and
 * passes it to the static newInstance, which constructs a new extractor, so each get call yields a
 * separate instance.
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
public final class CartEntityListExtractor_Factory implements Factory<CartEntityListExtractor> {
  private Provider<CommonGsonProvider> gsonProvider;

  public CartEntityListExtractor_Factory() {
  }

  @Override
  public CartEntityListExtractor get() {
    return newInstance(gsonProvider.get());
  }

  public static CartEntityListExtractor newInstance(CommonGsonProvider gsonProvider) {
    return new CartEntityListExtractor(gsonProvider);
  }
}
