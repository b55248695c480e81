/*
 * Dagger factory for GetRegisterPasskeyUrlUseCaseImpl. get takes a RegisterPasskeyUrlRepository
 * from the stored provider when it is called and passes it to newInstance, which calls the
 * constructor.
 */
package com.telvilia.mobile.platform.member.passkey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRegisterPasskeyUrlUseCaseImpl_Factory implements Factory<GetRegisterPasskeyUrlUseCaseImpl> {
  private Provider<RegisterPasskeyUrlRepository> repositoryProvider;

  public GetRegisterPasskeyUrlUseCaseImpl_Factory(
      Provider<RegisterPasskeyUrlRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRegisterPasskeyUrlUseCaseImpl get() {
    // The repository is fetched on every call, so whether callers share one instance depends on
    // how its provider was bound, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static GetRegisterPasskeyUrlUseCaseImpl newInstance(
      RegisterPasskeyUrlRepository repository) {
    return new GetRegisterPasskeyUrlUseCaseImpl(repository);
  }
}
