/*
 * Dagger factory that builds CountryInfoRemoteDataSource by handing a MemberApi to the module's
 * provideCountryInfoRemoteDataSource. The Singleton scope metadata marks the result for reuse by
 * the component. The static proxy lets generated component code call the module without a factory
 * instance.
 */
package com.telvilia.mobile.platform.member.di;

import com.telvilia.mobile.platform.member.biz.core.login.data.CountryInfoRemoteDataSource;
import com.telvilia.mobile.platform.member.network.api.MemberApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MemberSingletonProvidingModule_ProvideCountryInfoRemoteDataSourceFactory implements Factory<CountryInfoRemoteDataSource> {
  private MemberSingletonProvidingModule module;

  /**
   * Queried on every get, so each result is built around whatever MemberApi the component supplies
   * at that moment.
   */
  private Provider<MemberApi> apiProvider;

  @Override
  public CountryInfoRemoteDataSource get() {
    return proxyProvideCountryInfoRemoteDataSource(module, apiProvider.get());
  }

  public static CountryInfoRemoteDataSource proxyProvideCountryInfoRemoteDataSource(
      MemberSingletonProvidingModule instance, MemberApi api) {
    return Preconditions.d(instance.provideCountryInfoRemoteDataSource(api));
  }
}
