/*
 * Dagger factory for UpdateEasyLoginNudgeExposureUseCaseImpl, built from the member info cache,
 * the exposure repository and a time source. These are a subset of the read use case's six
 * dependencies and leave out the account repositories and the member manager.
 */
package com.telvilia.mobile.common.domain.member;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.platform.member.cache.MemberInfoCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateEasyLoginNudgeExposureUseCaseImpl_Factory implements Factory<UpdateEasyLoginNudgeExposureUseCaseImpl> {
  private Provider<MemberInfoCache> memberInfoCacheProvider;

  private Provider<EasyLoginNudgeExposureRepository> exposureRepositoryProvider;

  private Provider<CurrentTimeProvider> currentTimeProviderProvider;

  @Override
  public UpdateEasyLoginNudgeExposureUseCaseImpl get() {
    // Resolves all three providers on each call and passes them in the constructor's order, and
    // because the three types differ, a swapped argument would not compile.
    return newInstance(memberInfoCacheProvider.get(), exposureRepositoryProvider.get(), currentTimeProviderProvider.get());
  }

  public static UpdateEasyLoginNudgeExposureUseCaseImpl newInstance(
      MemberInfoCache memberInfoCache, EasyLoginNudgeExposureRepository exposureRepository,
      CurrentTimeProvider currentTimeProvider) {
    return new UpdateEasyLoginNudgeExposureUseCaseImpl(memberInfoCache, exposureRepository, currentTimeProvider);
  }
}
