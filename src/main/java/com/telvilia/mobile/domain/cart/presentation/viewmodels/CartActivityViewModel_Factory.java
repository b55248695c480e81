/*
 * Builds CartActivityViewModel objects for the Dagger graph. It combines a cart-tabs use case, a
 * wish-count use case and a mobile-web redirection store, each taken from its own provider.
 */
package com.telvilia.mobile.domain.cart.presentation.viewmodels;

import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore;
import com.telvilia.mobile.domain.cart.common.service.RequestCartTabsUseCase;
import com.telvilia.mobile.domain.cart.common.service.RequestWishCountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartActivityViewModel_Factory implements Factory<CartActivityViewModel> {
  private Provider<RequestCartTabsUseCase> rctucProvider;

  private Provider<RequestWishCountUseCase> rwcucProvider;

  private Provider<MobileWebRedirectionStore> storeProvider;

  @Override
  public CartActivityViewModel get() {
    return newInstance(rctucProvider.get(), rwcucProvider.get(), storeProvider.get());
  }

  /**
   * Static path for building the view model directly from ready-made dependencies, without
   * providers.
   */
  public static CartActivityViewModel newInstance(RequestCartTabsUseCase rctuc,
      RequestWishCountUseCase rwcuc, MobileWebRedirectionStore store) {
    return new CartActivityViewModel(rctuc, rwcuc, store);
  }
}
