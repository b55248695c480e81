/*
 * Fills the one injected field of a CartFBIWhenEmptyPageView. injectMembers gets an
 * FbiListFragmentProvider from its provider and passes it to the static setter, which writes the
 * view's field directly.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget;

import com.telvilia.mobile.domain.fbi.common.module.FbiListFragmentProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CartFBIWhenEmptyPageView_MembersInjector implements MembersInjector<CartFBIWhenEmptyPageView> {
  private Provider<FbiListFragmentProvider> fbiListFragmentProviderProvider;

  @Override
  public void injectMembers(CartFBIWhenEmptyPageView instance) {
    injectFbiListFragmentProvider(instance, fbiListFragmentProviderProvider.get());
  }

  public static void injectFbiListFragmentProvider(CartFBIWhenEmptyPageView instance,
      FbiListFragmentProvider fbiListFragmentProvider) {
    instance.fbiListFragmentProvider = fbiListFragmentProvider;
  }
}
