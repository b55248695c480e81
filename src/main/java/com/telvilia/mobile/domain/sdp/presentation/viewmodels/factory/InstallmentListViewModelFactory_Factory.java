/*
 * Supplies InstallmentListViewModelFactory through Dagger's Factory interface, with a
 * CrashlyticsWrapper as its one dependency.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstallmentListViewModelFactory_Factory implements Factory<InstallmentListViewModelFactory> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  @Override
  public InstallmentListViewModelFactory get() {
    // Resolves the wrapper from its provider on each call, so every get builds a new factory
    // object.
    return newInstance(crashlyticsWrapperProvider.get());
  }

  /**
   * Builds directly from an already-resolved wrapper and bypasses the provider.
   */
  public static InstallmentListViewModelFactory newInstance(
      CrashlyticsWrapper crashlyticsWrapper) {
    return new InstallmentListViewModelFactory(crashlyticsWrapper);
  }
}
