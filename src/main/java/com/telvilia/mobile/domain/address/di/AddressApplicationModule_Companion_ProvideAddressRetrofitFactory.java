/*
 * Dagger factory that obtains the Retrofit for address calls from an EntranceService and a
 * NetworkUtilProvider by delegating to AddressApplicationModule.Companion.provideAddressRetrofit.
 * The scope metadata names javax.inject.Singleton, while this class stores only the two providers
 * and resolves them on demand.
 */
package com.telvilia.mobile.domain.address.di;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.intro.common.entrance.EntranceService;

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
public final class AddressApplicationModule_Companion_ProvideAddressRetrofitFactory implements Factory<Retrofit> {
  private final Provider<EntranceService> entranceServiceProvider;

  private final Provider<NetworkUtilProvider> networkUtilProvider;

  public AddressApplicationModule_Companion_ProvideAddressRetrofitFactory(
      Provider<EntranceService> entranceServiceProvider,
      Provider<NetworkUtilProvider> networkUtilProvider) {
    this.entranceServiceProvider = entranceServiceProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  // Resolves the entrance service first and the network utility second on every call, then asks
  // the module for a Retrofit through the static method.
  @Override
  public Retrofit get() {
    return provideAddressRetrofit(entranceServiceProvider.get(), networkUtilProvider.get());
  }

  // Lets callers reach the module directly with dependencies they have already resolved, and the
  // result passes through Preconditions.d.
  public static Retrofit provideAddressRetrofit(EntranceService entranceService,
      NetworkUtilProvider networkUtilProvider) {
    return Preconditions.d(AddressApplicationModule.Companion.provideAddressRetrofit(entranceService, networkUtilProvider));
  }
}
