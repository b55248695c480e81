/*
 * Dagger factory for AlternativeProductsSchemeHandler, whose only dependency is an intent builder
 * provider that is passed on unresolved.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlternativeProductsSchemeHandler_Factory implements Factory<AlternativeProductsSchemeHandler> {
  private Provider intentBuilderProvider;

  @Override
  public AlternativeProductsSchemeHandler get() {
    // get() is not called on the provider here, so the handler itself decides when to resolve it.
    return newInstance(intentBuilderProvider);
  }

  public static AlternativeProductsSchemeHandler newInstance(
      javax.inject.Provider intentBuilderProvider) {
    return new AlternativeProductsSchemeHandler(intentBuilderProvider);
  }
}
