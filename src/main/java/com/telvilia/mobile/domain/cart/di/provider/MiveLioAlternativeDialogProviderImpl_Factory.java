/*
 * Supplies MiveLioAlternativeDialogProviderImpl to the graph. It stores providers for the network
 * client, the cart URL migration helper and the shared Gson provider, and get() resolves all three
 * and forwards them to newInstance.
 */
package com.telvilia.mobile.domain.cart.di.provider;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Neither a scope nor any qualifier is recorded, so each dependency is looked up by its plain type
 * and the binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiveLioAlternativeDialogProviderImpl_Factory implements Factory<MiveLioAlternativeDialogProviderImpl> {
  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<CartUrlMigrateUtil> cartUrlMigrateUtilProvider;

  private final Provider<CommonGsonProvider> commonGsonProvider;

  public MiveLioAlternativeDialogProviderImpl_Factory(
      Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<CartUrlMigrateUtil> cartUrlMigrateUtilProvider,
      Provider<CommonGsonProvider> commonGsonProvider) {
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.cartUrlMigrateUtilProvider = cartUrlMigrateUtilProvider;
    this.commonGsonProvider = commonGsonProvider;
  }

  @Override
  public MiveLioAlternativeDialogProviderImpl get() {
    // A fresh instance is built on every call, with the three dependencies fetched in constructor
    // order.
    return newInstance(coupangNetworkProvider.get(), cartUrlMigrateUtilProvider.get(), commonGsonProvider.get());
  }

  public static MiveLioAlternativeDialogProviderImpl newInstance(CoupangNetwork coupangNetwork,
      CartUrlMigrateUtil cartUrlMigrateUtil, CommonGsonProvider commonGsonProvider) {
    return new MiveLioAlternativeDialogProviderImpl(coupangNetwork, cartUrlMigrateUtil, commonGsonProvider);
  }
}
