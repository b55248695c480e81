/*
 * Dagger factory that builds a CartReminderExtractor from a CommonGsonProvider supplied by its
 * provider.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartReminderExtractor_Factory implements Factory<CartReminderExtractor> {
  private Provider<CommonGsonProvider> provider;

  @Override
  public CartReminderExtractor get() {
    // Each call fetches the Gson provider again and constructs a separate extractor, so nothing is
    // cached here.
    return newInstance(provider.get());
  }

  public static CartReminderExtractor newInstance(CommonGsonProvider provider) {
    return new CartReminderExtractor(provider);
  }
}
