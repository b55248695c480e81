/*
 * Builds the LatencyInteractor qualified as HomeLatencyTracker for one view model, from that view
 * model's SavedStateHandle and a TTILoggerProvider. get() reads both providers, and the static
 * method hands them to the Companion of HomeViewModelModule, passing the result through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.home.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.tti.TTILoggerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Injection sites must ask for HomeLatencyTracker to get this interactor, because an unqualified
 * LatencyInteractor request does not match this binding. ViewModelScoped keeps one instance per
 * view model.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("com.telvilia.mobile.domain.home.di.qualifier.HomeLatencyTracker")
@DaggerGenerated
public final class HomeViewModelModule_Companion_ProvideHomeLatencyTrackerInteractorFactory implements Factory<LatencyInteractor> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<TTILoggerProvider> ttiLoggerProvider;

  @Override
  public LatencyInteractor get() {
    return provideHomeLatencyTrackerInteractor(savedStateHandleProvider.get(), ttiLoggerProvider.get());
  }

  public static LatencyInteractor provideHomeLatencyTrackerInteractor(
      SavedStateHandle savedStateHandle, TTILoggerProvider ttiLoggerProvider) {
    return Preconditions.d(HomeViewModelModule.Companion.provideHomeLatencyTrackerInteractor(savedStateHandle, ttiLoggerProvider));
  }
}
