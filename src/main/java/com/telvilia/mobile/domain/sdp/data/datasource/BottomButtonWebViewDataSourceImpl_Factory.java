/*
 * Dagger factory that builds BottomButtonWebViewDataSourceImpl from a network client and a
 * CommonGsonProvider. get reads both providers, casts the values, and hands them to create, which
 * returns a new instance each time.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomButtonWebViewDataSourceImpl_Factory implements Factory<BottomButtonWebViewDataSourceImpl> {
  private Provider networkProvider;

  private Provider gsonProvider;

  @Override
  public BottomButtonWebViewDataSourceImpl get() {
    // The casts are needed because the provider fields are raw-typed. A provider that yields
    // another type fails here with ClassCastException.
    return create((CoupangNetwork) networkProvider.get(), (CommonGsonProvider) gsonProvider.get());
  }

  public static BottomButtonWebViewDataSourceImpl create(CoupangNetwork network,
      CommonGsonProvider gson) {
    return new BottomButtonWebViewDataSourceImpl(network, gson);
  }
}
