/*
 * Fills the five dependency fields of a CartBuyLaterPopupFragment: injectMembers takes one value
 * from each Provider and passes it to a static method that assigns the matching field directly.
 * Every field is declared on the fragment itself, so no base-class injector is involved.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CartBuyLaterPopupFragment_MembersInjector implements MembersInjector<CartBuyLaterPopupFragment> {
  /**
   * Each Provider is read once per injectMembers call, and the binding's scope decides whether
   * repeated injections share an object.
   */
  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<CartModelProvider> cartModelProvider;

  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private Provider<ApplicationThemeProvider> applicationThemeProvider;

  /**
   * Assigns the fields in declaration order. If a Provider throws, every field after it stays
   * unassigned.
   */
  @Override
  public void injectMembers(CartBuyLaterPopupFragment instance) {
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectCartModelProvider(instance, cartModelProvider.get());
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    injectApplicationThemeProvider(instance, applicationThemeProvider.get());
  }

  /**
   * These static methods write package-visible fields directly, so those fields in the fragment
   * must not become private or be renamed without updating these methods.
   */
  public static void injectCoupangNetwork(CartBuyLaterPopupFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectDeviceUser(CartBuyLaterPopupFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectCartModelProvider(CartBuyLaterPopupFragment instance,
      CartModelProvider cartModelProvider) {
    instance.cartModelProvider = cartModelProvider;
  }

  public static void injectCommonListAdapterFactory(CartBuyLaterPopupFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  public static void injectApplicationThemeProvider(CartBuyLaterPopupFragment instance,
      ApplicationThemeProvider applicationThemeProvider) {
    instance.applicationThemeProvider = applicationThemeProvider;
  }
}
