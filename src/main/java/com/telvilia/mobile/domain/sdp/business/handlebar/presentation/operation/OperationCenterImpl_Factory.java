/*
 * Builds OperationCenterImpl from three caller-supplied values (the view model and the restock and
 * change-option listeners) and six injected dependencies: the AddCart, CartInterstitial, Restock,
 * OneClickPurchase and ChangeOptionInCart factories plus an ICheckout. create resolves every
 * provider on each call and passes all nine values to newInstance, which calls the constructor
 * with the caller's values first. Apart from checkout, each operation arrives as a factory whose
 * create method takes the view model, while checkout arrives as a ready ICheckout.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OperationCenterImpl_Factory {
  private Provider<AddCart.Factory> addCartFactoryProvider;

  private Provider<CartInterstitial.Factory> cartInterstitialFactoryProvider;

  private Provider<Restock.Factory> restockFactoryProvider;

  /**
   * Checkout is the only dependency injected as a finished operation rather than a factory, which
   * matches Checkout_Factory needing no view model.
   */
  private Provider<ICheckout> checkoutProvider;

  private Provider<OneClickPurchase.Factory> oneClickPurchaseFactoryProvider;

  private Provider<ChangeOptionInCart.Factory> changeOptionFactoryProvider;

  public OperationCenterImpl_Factory(Provider<AddCart.Factory> addCartFactoryProvider,
      Provider<CartInterstitial.Factory> cartInterstitialFactoryProvider,
      Provider<Restock.Factory> restockFactoryProvider, Provider<ICheckout> checkoutProvider,
      Provider<OneClickPurchase.Factory> oneClickPurchaseFactoryProvider,
      Provider<ChangeOptionInCart.Factory> changeOptionFactoryProvider) {
    this.addCartFactoryProvider = addCartFactoryProvider;
    this.cartInterstitialFactoryProvider = cartInterstitialFactoryProvider;
    this.restockFactoryProvider = restockFactoryProvider;
    this.checkoutProvider = checkoutProvider;
    this.oneClickPurchaseFactoryProvider = oneClickPurchaseFactoryProvider;
    this.changeOptionFactoryProvider = changeOptionFactoryProvider;
  }

  public static OperationCenterImpl newInstance(ProductDetailSharedViewModel viewModel,
      Function0 restockFinishListener,
      Function1 changeOptionResultListener, AddCart.Factory addCartFactory,
      CartInterstitial.Factory cartInterstitialFactory, Restock.Factory restockFactory,
      ICheckout checkout, OneClickPurchase.Factory oneClickPurchaseFactory,
      ChangeOptionInCart.Factory changeOptionInCartFactory) {
    return new OperationCenterImpl(viewModel, restockFinishListener, changeOptionResultListener, addCartFactory, cartInterstitialFactory, restockFactory, checkout, oneClickPurchaseFactory, changeOptionInCartFactory);
  }

  /**
   * Constructs a new OperationCenterImpl on each call. This method applies no defaults and passes
   * null listeners on unchanged, while the nine values reach newInstance in its parameter order.
   */
  public OperationCenterImpl create(ProductDetailSharedViewModel viewModel,
      Function0 restockFinishListener,
      Function1 changeOptionResultListener) {
    return newInstance(viewModel, restockFinishListener, changeOptionResultListener, addCartFactoryProvider.get(), cartInterstitialFactoryProvider.get(), restockFactoryProvider.get(), checkoutProvider.get(), oneClickPurchaseFactoryProvider.get(), changeOptionFactoryProvider.get());
  }
}
