/*
 * Injects the single dependency of CartManageTabPopupFragment, a view-model factory, by reading
 * its Provider once per call and assigning the fragment's field directly.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

import com.telvilia.mobile.domain.cart.di.factory.CartManageTabPopupViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CartManageTabPopupFragment_MembersInjector implements MembersInjector<CartManageTabPopupFragment> {
  private Provider<CartManageTabPopupViewModelFactory> viewModelFactoryProvider;

  @Override
  public void injectMembers(CartManageTabPopupFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field without a setter, so viewModelFactory must stay non-private in the fragment.
   */
  public static void injectViewModelFactory(CartManageTabPopupFragment instance,
      CartManageTabPopupViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
