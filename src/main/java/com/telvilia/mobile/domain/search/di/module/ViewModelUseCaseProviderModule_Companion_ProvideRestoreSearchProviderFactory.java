/*
 * Builds a RestoreSearchProvider from a PushSearchStateSnapshotUseCase and a
 * ReplaceRequestedUrlParamUseCase. get() asks each Provider field once, snapshot use case first.
 * The static method forwards both to ViewModelUseCaseProviderModule.Companion and returns its
 * result through Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.search.RestoreSearchProvider;
import com.telvilia.mobile.domain.search.domain.contract.search.PushSearchStateSnapshotUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceRequestedUrlParamUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked with Hilt's ViewModelScoped scope, but get() keeps nothing, so each call resolves both
 * use cases again.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelUseCaseProviderModule_Companion_ProvideRestoreSearchProviderFactory implements Factory<RestoreSearchProvider> {
  private Provider<PushSearchStateSnapshotUseCase> pushSearchStateSnapshotUseCaseProvider;

  private Provider<ReplaceRequestedUrlParamUseCase> replaceRequestedUrlParamUseCaseProvider;

  @Override
  public RestoreSearchProvider get() {
    return provideRestoreSearchProvider(pushSearchStateSnapshotUseCaseProvider.get(), replaceRequestedUrlParamUseCaseProvider.get());
  }

  public static RestoreSearchProvider provideRestoreSearchProvider(
      PushSearchStateSnapshotUseCase pushSearchStateSnapshotUseCase,
      ReplaceRequestedUrlParamUseCase replaceRequestedUrlParamUseCase) {
    // The argument order matches the module method's parameters: the snapshot use case first, then
    // the URL-parameter use case.
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideRestoreSearchProvider(pushSearchStateSnapshotUseCase, replaceRequestedUrlParamUseCase));
  }
}
