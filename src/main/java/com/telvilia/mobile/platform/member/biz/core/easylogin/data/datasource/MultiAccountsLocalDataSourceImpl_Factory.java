/*
 * A Dagger factory that builds a MultiAccountsLocalDataSourceImpl from a MemberInfoCache and a
 * Gson instance. get() resolves both providers and passes them to newInstance in constructor
 * order, cache first. Each call creates a new instance.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource;

import com.telvilia.mobile.platform.member.cache.MemberInfoCache;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiAccountsLocalDataSourceImpl_Factory implements Factory<MultiAccountsLocalDataSourceImpl> {
  private final Provider<MemberInfoCache> cacheProvider;

  private final Provider<Gson> gsonProvider;

  public MultiAccountsLocalDataSourceImpl_Factory(Provider<MemberInfoCache> cacheProvider,
      Provider<Gson> gsonProvider) {
    this.cacheProvider = cacheProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MultiAccountsLocalDataSourceImpl get() {
    return newInstance(cacheProvider.get(), gsonProvider.get());
  }

  public static MultiAccountsLocalDataSourceImpl newInstance(MemberInfoCache cache, Gson gson) {
    return new MultiAccountsLocalDataSourceImpl(cache, gson);
  }
}
