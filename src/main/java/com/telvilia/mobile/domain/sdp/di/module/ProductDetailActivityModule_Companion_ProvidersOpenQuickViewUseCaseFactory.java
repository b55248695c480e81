/*
 * Builds an OpenQuickViewUseCase from the network object that its provider yields, by delegating
 * to ProductDetailActivityModule.Companion.providersOpenQuickViewUseCase. The empty
 * @QualifierMetadata marks the binding as unqualified, and the scope metadata marks it as
 * activity-scoped.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.OpenQuickViewUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailActivityModule_Companion_ProvidersOpenQuickViewUseCaseFactory implements Factory<OpenQuickViewUseCase> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public OpenQuickViewUseCase get() {
    // The network object is fetched from its provider each time get runs and is then forwarded to
    // the static method.
    return provideOpenQuickViewUseCase(networkProvider.get());
  }

  public static OpenQuickViewUseCase provideOpenQuickViewUseCase(CoupangNetwork network) {
    return Preconditions.d(ProductDetailActivityModule.Companion.providersOpenQuickViewUseCase(network));
  }
}
