/*
 * Dagger factory that builds a CartCountRemoteDataSourceImpl from seven dependencies: the cart
 * tooltip wrapper, device user, network client, API error logger, badge preferences, cart model
 * provider and home preferences. get resolves every provider, and the static newInstance passes
 * the values to the constructor in that fixed order.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApiErrorLogger among these dependencies is the one bound under the HomeApiErrorLogger
 * qualifier, so the graph must provide that qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.home.di.qualifier.HomeApiErrorLogger")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartCountRemoteDataSourceImpl_Factory implements Factory<CartCountRemoteDataSourceImpl> {
  private final Provider<CartTooltipWrapper> wrapperProvider;

  private final Provider<DeviceUser> userProvider;

  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<ApiErrorLogger> loggerProvider;

  private final Provider<BadgeSharedPref> badgePrefProvider;

  private final Provider<CartModelProvider> cartModelProvider;

  private final Provider<HomeSharedPreference> preferenceProvider;

  // Each constructor parameter is stored in the field of the same type; the parameter order must
  // match newInstance and the data source constructor, because reordering two providers of
  // different types would no longer compile against newInstance.
  public CartCountRemoteDataSourceImpl_Factory(Provider<CartTooltipWrapper> wrapperProvider,
      Provider<DeviceUser> userProvider, Provider<CoupangNetwork> networkProvider,
      Provider<ApiErrorLogger> loggerProvider, Provider<BadgeSharedPref> badgePrefProvider,
      Provider<CartModelProvider> cartModelProvider,
      Provider<HomeSharedPreference> preferenceProvider) {
    this.wrapperProvider = wrapperProvider;
    this.userProvider = userProvider;
    this.networkProvider = networkProvider;
    this.loggerProvider = loggerProvider;
    this.badgePrefProvider = badgePrefProvider;
    this.cartModelProvider = cartModelProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public CartCountRemoteDataSourceImpl get() {
    // Resolves all seven providers on each call, in the same order as the constructor parameters,
    // and builds a new data source; how the providers are scoped decides whether dependencies such
    // as the preferences are shared between instances.
    return newInstance(wrapperProvider.get(), userProvider.get(), networkProvider.get(), loggerProvider.get(), badgePrefProvider.get(), cartModelProvider.get(), preferenceProvider.get());
  }

  // Static path for callers that already hold all seven dependencies; the argument order is the
  // constructor order, wrapper first and preference last.
  public static CartCountRemoteDataSourceImpl newInstance(CartTooltipWrapper wrapper,
      DeviceUser user, CoupangNetwork network, ApiErrorLogger logger, BadgeSharedPref badgePref,
      CartModelProvider cartModelProvider, HomeSharedPreference preference) {
    return new CartCountRemoteDataSourceImpl(wrapper, user, network, logger, badgePref, cartModelProvider, preference);
  }
}
