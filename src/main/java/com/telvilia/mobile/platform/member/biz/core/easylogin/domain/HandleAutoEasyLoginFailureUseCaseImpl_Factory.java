/*
 * Dagger Factory for HandleAutoEasyLoginFailureUseCaseImpl, which needs three collaborators: an
 * ImproveAutoEasyLoginFailureRepository, a MultiAccountsRepository and a MemberInfoCache. get()
 * resolves each provider in field order and passes the results to newInstance, which calls the
 * constructor.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.ImproveAutoEasyLoginFailureRepository;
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
public final class HandleAutoEasyLoginFailureUseCaseImpl_Factory implements Factory<HandleAutoEasyLoginFailureUseCaseImpl> {
  private Provider<ImproveAutoEasyLoginFailureRepository> repositoryProvider;

  private Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private Provider<MemberInfoCache> cacheProvider;

  @Override
  public HandleAutoEasyLoginFailureUseCaseImpl get() {
    // Providers are read on each call, so every use case gets whatever instances the providers
    // hand out at that time; these are shared or new depending on their scope.
    return newInstance(repositoryProvider.get(), multiAccountsRepositoryProvider.get(), cacheProvider.get());
  }

  public static HandleAutoEasyLoginFailureUseCaseImpl newInstance(
      ImproveAutoEasyLoginFailureRepository repository,
      MultiAccountsRepository multiAccountsRepository, MemberInfoCache cache) {
    return new HandleAutoEasyLoginFailureUseCaseImpl(repository, multiAccountsRepository, cache);
  }
}
