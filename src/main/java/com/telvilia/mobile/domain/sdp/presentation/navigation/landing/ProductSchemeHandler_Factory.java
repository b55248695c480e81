/*
 * Dagger factory for ProductSchemeHandler, which combines a resolved Context with an intent
 * builder provider that is passed on unresolved.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProductSchemeHandler_Factory implements Factory<ProductSchemeHandler> {
  private Provider<Context> provider;

  private Provider provider2;

  @Override
  public ProductSchemeHandler get() {
    return newInstance(provider.get(), provider2);
  }

  public static ProductSchemeHandler newInstance(Context context,
      javax.inject.Provider intentBuilder) {
    return new ProductSchemeHandler(context, intentBuilder);
  }
}
