/*
 * Builds GetOnlineUrlUseCaseImpl objects by taking a WebResourceRepository from its provider and
 * passing it to the constructor.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOnlineUrlUseCaseImpl_Factory implements Factory<GetOnlineUrlUseCaseImpl> {
  private Provider<WebResourceRepository> repositoryProvider;

  @Override
  public GetOnlineUrlUseCaseImpl get() {
    // No scope is declared, so each get call builds a new use case and asks the provider for a
    // repository again.
    return newInstance(repositoryProvider.get());
  }

  public static GetOnlineUrlUseCaseImpl newInstance(WebResourceRepository repository) {
    return new GetOnlineUrlUseCaseImpl(repository);
  }
}
