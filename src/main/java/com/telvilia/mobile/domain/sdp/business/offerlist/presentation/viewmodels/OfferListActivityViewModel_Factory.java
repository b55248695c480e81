/*
 * Supplies OfferListActivityViewModel to dependency injection. It reads a DeviceUser and an
 * ICartService from two providers and passes them, in that order, to the view model's constructor.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.cart.common.service.ICartService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfferListActivityViewModel_Factory implements Factory<OfferListActivityViewModel> {
  private Provider<DeviceUser> userProvider;

  private Provider<ICartService> cartServiceProvider;

  @Override
  public OfferListActivityViewModel get() {
    // Both providers are read again on every call, so each get() builds a new view model. Whether
    // the user and cart service are shared depends on how the providers themselves are scoped.
    return newInstance(userProvider.get(), cartServiceProvider.get());
  }

  public static OfferListActivityViewModel newInstance(DeviceUser user,
      ICartService cartService) {
    return new OfferListActivityViewModel(user, cartService);
  }
}
