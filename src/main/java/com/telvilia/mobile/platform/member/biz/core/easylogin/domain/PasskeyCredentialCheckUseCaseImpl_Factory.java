/*
 * Dagger Factory for PasskeyCredentialCheckUseCaseImpl, supplying it with a
 * PasskeyCredentialCheckRepository.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.passkey.PasskeyCredentialCheckRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PasskeyCredentialCheckUseCaseImpl_Factory implements Factory<PasskeyCredentialCheckUseCaseImpl> {
  private Provider<PasskeyCredentialCheckRepository> repositoryProvider;

  @Override
  public PasskeyCredentialCheckUseCaseImpl get() {
    // The provider is queried on each get() and its result becomes the constructor's only
    // argument. Each call therefore yields a new use case bound to whatever repository the
    // provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static PasskeyCredentialCheckUseCaseImpl newInstance(
      PasskeyCredentialCheckRepository passkeyCredentialCheckRepository) {
    return new PasskeyCredentialCheckUseCaseImpl(passkeyCredentialCheckRepository);
  }
}
