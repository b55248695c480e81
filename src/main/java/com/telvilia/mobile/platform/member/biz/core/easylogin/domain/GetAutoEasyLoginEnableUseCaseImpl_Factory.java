/*
 * Dagger Factory for GetAutoEasyLoginEnableUseCaseImpl, backed by an
 * AutoEasyLoginEnableRepository.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.AutoEasyLoginEnableRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAutoEasyLoginEnableUseCaseImpl_Factory implements Factory<GetAutoEasyLoginEnableUseCaseImpl> {
  private Provider<AutoEasyLoginEnableRepository> repositoryProvider;

  @Override
  public GetAutoEasyLoginEnableUseCaseImpl get() {
    // A new use case is created on every get(), using the repository the provider returns at that
    // moment rather than one captured when the factory was built.
    return newInstance(repositoryProvider.get());
  }

  public static GetAutoEasyLoginEnableUseCaseImpl newInstance(
      AutoEasyLoginEnableRepository repository) {
    return new GetAutoEasyLoginEnableUseCaseImpl(repository);
  }
}
