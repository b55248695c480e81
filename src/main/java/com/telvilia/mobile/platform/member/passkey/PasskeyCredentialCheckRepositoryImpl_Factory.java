/*
 * Dagger factory for PasskeyCredentialCheckRepositoryImpl. get resolves a PasskeyApi from the
 * provider on each call, and newInstance passes it to the constructor, so every call returns a new
 * repository.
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
public final class PasskeyCredentialCheckRepositoryImpl_Factory implements Factory<PasskeyCredentialCheckRepositoryImpl> {
  private Provider<PasskeyApi> apiProvider;

  public PasskeyCredentialCheckRepositoryImpl_Factory(Provider<PasskeyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PasskeyCredentialCheckRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Static path for callers that already hold a PasskeyApi and have no provider.
   */
  public static PasskeyCredentialCheckRepositoryImpl newInstance(PasskeyApi api) {
    return new PasskeyCredentialCheckRepositoryImpl(api);
  }
}
