/*
 * A Dagger factory that builds an EasyLoginAckRefreshTokenDataSourceImpl from an
 * EasyLoginAckRefreshTokenAPI and a Gson instance. The component calls get(), which resolves both
 * providers and hands the results to newInstance.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyLoginAckRefreshTokenAPI;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginAckRefreshTokenDataSourceImpl_Factory implements Factory<EasyLoginAckRefreshTokenDataSourceImpl> {
  private final Provider<EasyLoginAckRefreshTokenAPI> apiProvider;

  private final Provider<Gson> gsonProvider;

  public EasyLoginAckRefreshTokenDataSourceImpl_Factory(
      Provider<EasyLoginAckRefreshTokenAPI> apiProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EasyLoginAckRefreshTokenDataSourceImpl get() {
    // A new data source is made on every call. The api argument comes first and the Gson argument
    // second, matching the constructor.
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static EasyLoginAckRefreshTokenDataSourceImpl newInstance(
      EasyLoginAckRefreshTokenAPI api, Gson gson) {
    return new EasyLoginAckRefreshTokenDataSourceImpl(api, gson);
  }
}
