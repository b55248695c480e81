/*
 * Dagger factory that supplies a BaseLogInteractor for vine tracking from a ReferrerStore. get()
 * resolves the store through its provider and calls the static provideVineTrackingLogInteractor.
 * That method delegates to the VineProductListFragmentModule companion and returns the result
 * through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VineProductListFragmentModule_Companion_ProvideVineTrackingLogInteractorFactory implements Factory<BaseLogInteractor> {
  private Provider<ReferrerStore> storeProvider;

  @Override
  public BaseLogInteractor get() {
    return provideVineTrackingLogInteractor(storeProvider.get());
  }

  public static BaseLogInteractor provideVineTrackingLogInteractor(ReferrerStore store) {
    return Preconditions.d(VineProductListFragmentModule.Companion.provideVineTrackingLogInteractor(store));
  }
}
