/*
 * Dagger Factory for UpdateAutoEasyLoginUseCaseImpl, which depends only on an EasyAuthRepository.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAutoEasyLoginUseCaseImpl_Factory implements Factory<UpdateAutoEasyLoginUseCaseImpl> {
  private Provider<EasyAuthRepository> repositoryProvider;

  @Override
  public UpdateAutoEasyLoginUseCaseImpl get() {
    // Each get() reads the provider and constructs a separate use case. Whether the repository is
    // shared depends on the provider's scope, not on this class.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateAutoEasyLoginUseCaseImpl newInstance(EasyAuthRepository repository) {
    return new UpdateAutoEasyLoginUseCaseImpl(repository);
  }
}
