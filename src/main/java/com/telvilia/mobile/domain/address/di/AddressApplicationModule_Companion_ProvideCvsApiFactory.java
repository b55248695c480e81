/*
 * Dagger factory that turns a Retrofit from its provider into a CvsApi via
 * AddressApplicationModule.Companion.provideCvsApi, in the same way as the AddressApi factory. It
 * carries javax.inject.Singleton scope metadata but holds only the provider.
 */
package com.telvilia.mobile.domain.address.di;

import com.telvilia.mobile.domain.address.data.network.CvsApi;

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
public final class AddressApplicationModule_Companion_ProvideCvsApiFactory implements Factory<CvsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AddressApplicationModule_Companion_ProvideCvsApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CvsApi get() {
    return provideCvsApi(retrofitProvider.get());
  }

  // Static path that skips the provider, and the module's CvsApi passes through Preconditions.d
  // before it is returned.
  public static CvsApi provideCvsApi(Retrofit retrofit) {
    return Preconditions.d(AddressApplicationModule.Companion.provideCvsApi(retrofit));
  }
}
