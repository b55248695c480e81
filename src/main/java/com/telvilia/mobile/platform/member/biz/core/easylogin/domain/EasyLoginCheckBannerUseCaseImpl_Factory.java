/*
 * Dagger Factory for EasyLoginCheckBannerUseCaseImpl, whose only dependency is a
 * MultiAccountsRepository taken from repositoryProvider.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginCheckBannerUseCaseImpl_Factory implements Factory<EasyLoginCheckBannerUseCaseImpl> {
  private Provider<MultiAccountsRepository> repositoryProvider;

  @Override
  public EasyLoginCheckBannerUseCaseImpl get() {
    // Each get() asks the provider again and returns a fresh use case, so whether the repository
    // is shared depends on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static EasyLoginCheckBannerUseCaseImpl newInstance(MultiAccountsRepository repository) {
    return new EasyLoginCheckBannerUseCaseImpl(repository);
  }
}
