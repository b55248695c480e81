/*
 * Creates GetAuthorizationCodeUseCase objects for the dependency graph. get() asks
 * repositoryProvider and then userProvider for their values and passes them in that order to
 * newInstance, which builds a new use case on every call. newInstance can also be called directly
 * with ready-made dependencies.
 */
package com.telvilia.mobile.auth.domain;

import com.telvilia.mobile.auth.data.repository.SsoRepository;
import com.telvilia.mobile.common.account.DeviceUser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GetAuthorizationCodeUseCase_Factory implements Factory<GetAuthorizationCodeUseCase> {
  private Provider<SsoRepository> repositoryProvider;

  private Provider<DeviceUser> userProvider;

  @Override
  public GetAuthorizationCodeUseCase get() {
    return newInstance(repositoryProvider.get(), userProvider.get());
  }

  public static GetAuthorizationCodeUseCase newInstance(SsoRepository repository, DeviceUser user) {
    return new GetAuthorizationCodeUseCase(repository, user);
  }
}
