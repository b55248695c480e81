/*
 * Dagger Factory for GetAccountsUseCaseImpl, combining a MultiAccountsRepository and a
 * MemberInfoCache supplied through two providers.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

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
public final class GetAccountsUseCaseImpl_Factory implements Factory<GetAccountsUseCaseImpl> {
  private Provider<MultiAccountsRepository> repositoryProvider;

  private Provider<MemberInfoCache> cacheProvider;

  @Override
  public GetAccountsUseCaseImpl get() {
    // Each call resolves both providers and constructs a new use case. newInstance is the single
    // place the constructor is called, so any change to the constructor must be matched here.
    return newInstance(repositoryProvider.get(), cacheProvider.get());
  }

  public static GetAccountsUseCaseImpl newInstance(MultiAccountsRepository repository,
      MemberInfoCache cache) {
    return new GetAccountsUseCaseImpl(repository, cache);
  }
}
