/*
 * Dagger factory that builds a CompassViewModel from a DirectPurchaseUseCase. get() asks the
 * provider for the use case and constructs a new view model on every call. newInstance does the
 * same with a use case the caller passes in.
 */
package com.telvilia.mobile.domain.webview.common.presenter;

import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompassViewModel_Factory implements Factory<CompassViewModel> {
  private Provider<DirectPurchaseUseCase> dpucProvider;

  @Override
  public CompassViewModel get() {
    return newInstance(dpucProvider.get());
  }

  public static CompassViewModel newInstance(DirectPurchaseUseCase dpuc) {
    return new CompassViewModel(dpuc);
  }
}
