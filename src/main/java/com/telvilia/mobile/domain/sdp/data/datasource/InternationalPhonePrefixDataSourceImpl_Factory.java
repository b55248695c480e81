/*
 * Dagger factory that builds InternationalPhonePrefixDataSourceImpl from a network client and a
 * Gson instance. get reads both providers and passes the values to create.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InternationalPhonePrefixDataSourceImpl_Factory implements Factory<InternationalPhonePrefixDataSourceImpl> {
  private Provider networkProvider;

  private Provider gsonProvider;

  @Override
  public InternationalPhonePrefixDataSourceImpl get() {
    // The raw provider values are cast to their constructor types; a mismatch fails with
    // ClassCastException.
    return create((CoupangNetwork) networkProvider.get(), (Gson) gsonProvider.get());
  }

  public static InternationalPhonePrefixDataSourceImpl create(CoupangNetwork network, Gson gson) {
    return new InternationalPhonePrefixDataSourceImpl(network, gson);
  }
}
