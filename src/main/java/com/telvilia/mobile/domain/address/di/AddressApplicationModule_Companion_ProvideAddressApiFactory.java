/*
 * Dagger factory that resolves a Retrofit from its provider and passes it to
 * AddressApplicationModule.Companion.provideAddressApi to obtain an AddressApi. The scope metadata
 * names javax.inject.Singleton, yet this class keeps no instance itself.
 */
package com.telvilia.mobile.domain.address.di;

import com.telvilia.mobile.domain.address.data.network.AddressApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressApplicationModule_Companion_ProvideAddressApiFactory implements Factory<AddressApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AddressApplicationModule_Companion_ProvideAddressApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  // Pulls a Retrofit from the provider on each call, so whether the instance is reused depends on
  // how that provider is scoped.
  @Override
  public AddressApi get() {
    return provideAddressApi(retrofitProvider.get());
  }

  // Static entry point that can be called without a factory, and the module's result passes
  // through Preconditions.d before it is returned.
  public static AddressApi provideAddressApi(Retrofit retrofit) {
    return Preconditions.d(AddressApplicationModule.Companion.provideAddressApi(retrofit));
  }
}
