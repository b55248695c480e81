/*
 * Builds CartModelProviderImpl for the dependency graph. Six providers are handed in once at
 * construction, and each get() pulls a current value from every one of them and passes the values,
 * in constructor order, to newInstance. The factory keeps no instance of its own, so whether
 * callers share one object depends on how the component wraps this factory.
 */
package com.telvilia.mobile.domain.cart.di.provider;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope entry marks the binding as unscoped, and the qualifier entry records that the
 * Context parameter is the one annotated as the application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CartModelProviderImpl_Factory implements Factory<CartModelProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<CartSharedPrefInterface> cartSharedPrefProvider;

  private final Provider<CampaignLogProvider> campaignLogProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<NetworkUtilProvider> networkUtilProvider;

  public CartModelProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<DeviceUser> deviceUserProvider,
      Provider<CartSharedPrefInterface> cartSharedPrefProvider,
      Provider<CampaignLogProvider> campaignLogProvider,
      Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<NetworkUtilProvider> networkUtilProvider) {
    this.contextProvider = contextProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.cartSharedPrefProvider = cartSharedPrefProvider;
    this.campaignLogProvider = campaignLogProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public CartModelProviderImpl get() {
    // Every call resolves all six providers again and returns a new object, and a provider that
    // throws stops construction.
    return newInstance(contextProvider.get(), deviceUserProvider.get(), cartSharedPrefProvider.get(), campaignLogProvider.get(), coupangNetworkProvider.get(), networkUtilProvider.get());
  }

  /**
   * Lets code build the object directly, bypassing the providers, with the same argument order the
   * constructor expects.
   */
  public static CartModelProviderImpl newInstance(Context context, DeviceUser deviceUser,
      CartSharedPrefInterface cartSharedPref, CampaignLogProvider campaignLogProvider,
      CoupangNetwork coupangNetwork, NetworkUtilProvider networkUtilProvider) {
    return new CartModelProviderImpl(context, deviceUser, cartSharedPref, campaignLogProvider, coupangNetwork, networkUtilProvider);
  }
}
