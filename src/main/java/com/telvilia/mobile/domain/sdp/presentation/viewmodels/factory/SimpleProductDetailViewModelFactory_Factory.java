/*
 * Supplies SimpleProductDetailViewModelFactory through Dagger's Factory interface, with a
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
public final class SimpleProductDetailViewModelFactory_Factory implements Factory<SimpleProductDetailViewModelFactory> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  @Override
  public SimpleProductDetailViewModelFactory get() {
    // Each get resolves the wrapper afresh and builds a new factory object; nothing is cached in
    // this class.
    return newInstance(crashlyticsWrapperProvider.get());
  }

  /**
   * Constructs directly from an already-resolved wrapper.
   */
  public static SimpleProductDetailViewModelFactory newInstance(
      CrashlyticsWrapper crashlyticsWrapper) {
    return new SimpleProductDetailViewModelFactory(crashlyticsWrapper);
  }
}
