/*
 * Dagger factory for OptInUserGuideInteractorImpl that keeps providers for the network client and
 * the Gson provider. On each get() it resolves both and passes them to the constructor through
 * newInstance().
 */
package com.telvilia.mobile.domain.notification.interactor;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptInUserGuideInteractorImpl_Factory implements Factory<OptInUserGuideInteractorImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<CommonGsonProvider> gsonProvider;

  public OptInUserGuideInteractorImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<CommonGsonProvider> gsonProvider) {
    this.networkProvider = networkProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OptInUserGuideInteractorImpl get() {
    // Providers are resolved at call time, not in the constructor, so each new interactor receives
    // whatever the providers hand out at that moment, network first and then Gson.
    return newInstance(networkProvider.get(), gsonProvider.get());
  }

  public static OptInUserGuideInteractorImpl newInstance(CoupangNetwork network,
      CommonGsonProvider gsonProvider) {
    return new OptInUserGuideInteractorImpl(network, gsonProvider);
  }
}
