/*
 * Dagger factory that builds EasyLoginV2RepositoryImpl from three providers: the member info
 * cache, the multi-accounts repository and the remote data source.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginV2RepositoryImpl_Factory implements Factory<EasyLoginV2RepositoryImpl> {
  private Provider<MemberInfoCache> cacheProvider;

  private Provider<MultiAccountsRepository> repositoryProvider;

  private Provider<EasyLoginV2RemoteDataSource> sourceProvider;

  @Override
  public EasyLoginV2RepositoryImpl get() {
    // Each call resolves all three providers again and builds a new repository.
    return newInstance(cacheProvider.get(), repositoryProvider.get(), sourceProvider.get());
  }

  /**
   * Passes the arguments straight to the constructor in this order: cache, accounts repository,
   * remote source.
   */
  public static EasyLoginV2RepositoryImpl newInstance(MemberInfoCache cache,
      MultiAccountsRepository repository, EasyLoginV2RemoteDataSource source) {
    return new EasyLoginV2RepositoryImpl(cache, repository, source);
  }
}
