/*
 * Supplies a ProductDetailInteractor by gathering three dependencies, the Activity, the network
 * object and an SdpLogWrapper, and passing them to
 * ProductDetailActivityModule.Companion.providesProductDetailInteractor. The binding is
 * activity-scoped and unqualified.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import android.app.Activity;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpLogWrapper;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailActivityModule_Companion_ProvidesProductDetailInteractorFactory implements Factory<ProductDetailInteractor> {
  private Provider<Activity> activityProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<SdpLogWrapper> wrapperProvider;

  @Override
  public ProductDetailInteractor get() {
    // Each provider is read once per call, in the order activity, network, wrapper, and all three
    // are read before the module method runs.
    return provideProductDetailInteractor(activityProvider.get(), networkProvider.get(), wrapperProvider.get());
  }

  /**
   * Code that already holds all three objects can build the interactor here without providers. The
   * argument order matches the module method it forwards to.
   */
  public static ProductDetailInteractor provideProductDetailInteractor(Activity activity,
      CoupangNetwork network, SdpLogWrapper wrapper) {
    return Preconditions.d(ProductDetailActivityModule.Companion.providesProductDetailInteractor(activity, network, wrapper));
  }
}
