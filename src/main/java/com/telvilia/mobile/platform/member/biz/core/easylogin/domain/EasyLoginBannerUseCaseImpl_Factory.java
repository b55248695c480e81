/*
 * Dagger Factory that builds EasyLoginBannerUseCaseImpl from a scheduler provider, a banner
 * repository and a biometric account repository. get() pulls one value from each Provider and
 * hands them to newInstance, which calls the constructor directly. Code outside the object graph
 * can therefore build the use case too.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyLoginBannerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginBannerUseCaseImpl_Factory implements Factory<EasyLoginBannerUseCaseImpl> {
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<EasyLoginBannerRepository> repositoryProvider;

  private Provider<BiometricAccountRepository> biometricAccountRepositoryProvider;

  @Override
  public EasyLoginBannerUseCaseImpl get() {
    // Provider.get() runs on every call and a new use case is made each time; the argument order
    // must match the constructor's parameter order.
    return newInstance(schedulerProvider.get(), repositoryProvider.get(), biometricAccountRepositoryProvider.get());
  }

  public static EasyLoginBannerUseCaseImpl newInstance(SchedulerProvider schedulerProvider,
      EasyLoginBannerRepository repository,
      BiometricAccountRepository biometricAccountRepository) {
    return new EasyLoginBannerUseCaseImpl(schedulerProvider, repository, biometricAccountRepository);
  }
}
