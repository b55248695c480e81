/*
 * Dagger factory for TravelRedirectSchemeABTestConditionImpl, whose single dependency is a
 * TravelListPageSchemeParser. get pulls a parser from parserProvider and hands it to newInstance.
 */
package com.telvilia.mobile.domain.travel.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelRedirectSchemeABTestConditionImpl_Factory implements Factory<TravelRedirectSchemeABTestConditionImpl> {
  private Provider<TravelListPageSchemeParser> parserProvider;

  public static TravelRedirectSchemeABTestConditionImpl newInstance(
      TravelListPageSchemeParser parser) {
    return new TravelRedirectSchemeABTestConditionImpl(parser);
  }

  @Override
  public TravelRedirectSchemeABTestConditionImpl get() {
    // A new condition object is built on every call, using whatever parser the provider returns.
    return newInstance(parserProvider.get());
  }
}
