/*
 * Creates GetAuthorizationCodeV2UseCase objects for the dependency graph. Each get() call reads
 * the repository provider, then the user provider, and hands both to newInstance. newInstance
 * constructs a fresh use case, so two get() calls never return the same object.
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
public final class GetAuthorizationCodeV2UseCase_Factory implements Factory<GetAuthorizationCodeV2UseCase> {
  private Provider<SsoRepository> repositoryProvider;

  private Provider<DeviceUser> userProvider;

  @Override
  public GetAuthorizationCodeV2UseCase get() {
    return newInstance(repositoryProvider.get(), userProvider.get());
  }

  public static GetAuthorizationCodeV2UseCase newInstance(SsoRepository repository, DeviceUser user) {
    return new GetAuthorizationCodeV2UseCase(repository, user);
  }
}
