/*
 * A Dagger factory that builds an EasyAuthDataSourceImpl from a MemberApi and a
 * MemberSharedPreference. get() resolves both providers and passes the results to the static
 * newInstance, which the generated component can also call directly.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource;

import com.telvilia.mobile.platform.member.cache.MemberSharedPreference;
import com.telvilia.mobile.platform.member.network.api.MemberApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyAuthDataSourceImpl_Factory implements Factory<EasyAuthDataSourceImpl> {
  private final Provider<MemberApi> apiProvider;

  private final Provider<MemberSharedPreference> preferenceProvider;

  public EasyAuthDataSourceImpl_Factory(Provider<MemberApi> apiProvider,
      Provider<MemberSharedPreference> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public EasyAuthDataSourceImpl get() {
    // The arguments go in the order api, then preference, to match the constructor. Each call
    // resolves both providers again and creates a new instance.
    return newInstance(apiProvider.get(), preferenceProvider.get());
  }

  public static EasyAuthDataSourceImpl newInstance(MemberApi api,
      MemberSharedPreference preference) {
    return new EasyAuthDataSourceImpl(api, preference);
  }
}
