/*
 * Dagger factory that creates InternationalPhonePrefixRemoteDataSourceImpl from a network object
 * and a Gson instance.
 */
package com.telvilia.mobile.domain.checkout.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternationalPhonePrefixRemoteDataSourceImpl_Factory implements Factory<InternationalPhonePrefixRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<Gson> gsonProvider;

  @Override
  public InternationalPhonePrefixRemoteDataSourceImpl get() {
    // Resolves both providers on each call, the network first and then Gson, and passes them to a
    // new instance, so every get returns a distinct object.
    return newInstance(networkProvider.get(), gsonProvider.get());
  }

  // Builds directly from the given network and Gson objects without touching the providers.
  public static InternationalPhonePrefixRemoteDataSourceImpl newInstance(CoupangNetwork network,
      Gson gson) {
    return new InternationalPhonePrefixRemoteDataSourceImpl(network, gson);
  }
}
