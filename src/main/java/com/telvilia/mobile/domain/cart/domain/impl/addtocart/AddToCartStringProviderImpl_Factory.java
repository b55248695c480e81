/*
 * Dagger factory that makes an AddToCartStringProviderImpl from a Context provider, and the
 * qualifier metadata marks that Context as the application context.
 */
package com.telvilia.mobile.domain.cart.domain.impl.addtocart;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
public final class AddToCartStringProviderImpl_Factory implements Factory<AddToCartStringProviderImpl> {
  private Provider<Context> contextProvider;

  @Override
  public AddToCartStringProviderImpl get() {
    // A new instance is created on each call, and the factory keeps nothing between calls.
    return newInstance(contextProvider.get());
  }

  public static AddToCartStringProviderImpl newInstance(Context context) {
    return new AddToCartStringProviderImpl(context);
  }
}
