/*
 * Builds a CartTooltipManager for dependency injection: get() reads one value from each of the
 * three providers and passes them to newInstance, which calls the constructor with the cart model
 * provider, the exposure presenter and the shared preferences, in that order.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartTooltipManager_Factory implements Factory<CartTooltipManager> {
  private Provider<CartModelProvider> cartModelProviderProvider;

  private Provider<ExposurePresenter> exposurePresenterProvider;

  private Provider<CoupangSharedPref> sharedPrefProvider;

  public static CartTooltipManager newInstance(CartModelProvider cartModelProvider,
      ExposurePresenter exposurePresenter, CoupangSharedPref sharedPref) {
    return new CartTooltipManager(cartModelProvider, exposurePresenter, sharedPref);
  }

  @Override
  public CartTooltipManager get() {
    // Every call constructs a new manager; nothing here caches an instance.
    return newInstance(cartModelProviderProvider.get(), exposurePresenterProvider.get(), sharedPrefProvider.get());
  }
}
