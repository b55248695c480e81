/*
 * Builds LoadCachedHtmlUseCaseImpl objects by taking a WebResourceRepository from its provider and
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
public final class LoadCachedHtmlUseCaseImpl_Factory implements Factory<LoadCachedHtmlUseCaseImpl> {
  private Provider<WebResourceRepository> repositoryProvider;

  @Override
  public LoadCachedHtmlUseCaseImpl get() {
    // No scope is declared, so each get call returns a fresh use case backed by whatever
    // repository the provider yields then.
    return newInstance(repositoryProvider.get());
  }

  public static LoadCachedHtmlUseCaseImpl newInstance(WebResourceRepository repository) {
    return new LoadCachedHtmlUseCaseImpl(repository);
  }
}
