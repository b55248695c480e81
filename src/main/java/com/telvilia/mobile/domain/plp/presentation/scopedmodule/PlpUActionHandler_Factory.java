/*
 * Builds PlpUActionHandler objects by combining two arguments supplied at creation time with seven
 * dependencies injected through providers. It does not implement Factory because get() needs
 * caller-supplied values; PlpUActionHandler_AssistedFactory_Impl calls get() with them. Six of the
 * injected values are assisted factories for the cart, filter-request, next-page and visible-item
 * action handlers. The seventh is the RdsExtensionServiceProvider.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.commonui.rds.bussiness.cart.SduiAddToCartUActionHandler;
import com.telvilia.mobile.commonui.rds.bussiness.cart.SduiDecreaseQuantityUActionHandler;
import com.telvilia.mobile.commonui.rds.bussiness.cart.SduiRemoveFromCartUActionHandler;
import com.telvilia.mobile.commonui.rds.bussiness.display.UpdateNumVisibleItemUActionHandler;
import com.telvilia.mobile.commonui.rds.bussiness.loadnextpage.LoadNextPageUActionHandler;
import com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest.SendFilterRequestUActionHandler;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlpUActionHandler_Factory {
  /**
   * Each provider below is resolved once per get() call, so a handler receives whatever instance
   * the provider returns at that moment.
   */
  private final Provider<SduiAddToCartUActionHandler.AssistedFactory> addToCartFactoryProvider;

  private final Provider<SduiDecreaseQuantityUActionHandler.AssistedFactory> decreaseQuantityFactoryProvider;

  private final Provider<SduiRemoveFromCartUActionHandler.AssistedFactory> removeFromCartFactoryProvider;

  private final Provider<SendFilterRequestUActionHandler.AssistedFactory> sendFilterRequestFactoryProvider;

  private final Provider<LoadNextPageUActionHandler.AssistedFactory> loadNextPageFactoryProvider;

  private final Provider<UpdateNumVisibleItemUActionHandler.AssistedFactory> updateNumVisibleItemFactoryProvider;

  /**
   * Despite its name, this field holds a Provider of RdsExtensionServiceProvider; get() unwraps
   * one level before passing it on.
   */
  private final Provider<RdsExtensionServiceProvider> rdsExtensionServiceProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get(), so building this
   * factory creates none of the handler's dependencies.
   */
  public PlpUActionHandler_Factory(
      Provider<SduiAddToCartUActionHandler.AssistedFactory> addToCartFactoryProvider,
      Provider<SduiDecreaseQuantityUActionHandler.AssistedFactory> decreaseQuantityFactoryProvider,
      Provider<SduiRemoveFromCartUActionHandler.AssistedFactory> removeFromCartFactoryProvider,
      Provider<SendFilterRequestUActionHandler.AssistedFactory> sendFilterRequestFactoryProvider,
      Provider<LoadNextPageUActionHandler.AssistedFactory> loadNextPageFactoryProvider,
      Provider<UpdateNumVisibleItemUActionHandler.AssistedFactory> updateNumVisibleItemFactoryProvider,
      Provider<RdsExtensionServiceProvider> rdsExtensionServiceProvider) {
    this.addToCartFactoryProvider = addToCartFactoryProvider;
    this.decreaseQuantityFactoryProvider = decreaseQuantityFactoryProvider;
    this.removeFromCartFactoryProvider = removeFromCartFactoryProvider;
    this.sendFilterRequestFactoryProvider = sendFilterRequestFactoryProvider;
    this.loadNextPageFactoryProvider = loadNextPageFactoryProvider;
    this.updateNumVisibleItemFactoryProvider = updateNumVisibleItemFactoryProvider;
    this.rdsExtensionServiceProvider = rdsExtensionServiceProvider;
  }

  /**
   * widgetActionDataProvider and lifecycleScopeProvider come from the caller and go first in the
   * constructor call, ahead of the seven resolved dependencies. The argument order must match
   * PlpUActionHandler's constructor.
   */
  public PlpUActionHandler get(UWidgetActionDataProvider widgetActionDataProvider,
      LifecycleScopeProvider lifecycleScopeProvider) {
    return newInstance(widgetActionDataProvider, lifecycleScopeProvider, addToCartFactoryProvider.get(), decreaseQuantityFactoryProvider.get(), removeFromCartFactoryProvider.get(), sendFilterRequestFactoryProvider.get(), loadNextPageFactoryProvider.get(), updateNumVisibleItemFactoryProvider.get(), rdsExtensionServiceProvider.get());
  }

  /**
   * Static entry point that bypasses the providers, usable when all nine values are already at
   * hand; it passes them to the constructor in the same order.
   */
  public static PlpUActionHandler newInstance(UWidgetActionDataProvider widgetActionDataProvider,
      LifecycleScopeProvider lifecycleScopeProvider,
      SduiAddToCartUActionHandler.AssistedFactory addToCartFactory,
      SduiDecreaseQuantityUActionHandler.AssistedFactory decreaseQuantityFactory,
      SduiRemoveFromCartUActionHandler.AssistedFactory removeFromCartFactory,
      SendFilterRequestUActionHandler.AssistedFactory sendFilterRequestFactory,
      LoadNextPageUActionHandler.AssistedFactory loadNextPageFactory,
      UpdateNumVisibleItemUActionHandler.AssistedFactory updateNumVisibleItemFactory,
      RdsExtensionServiceProvider rdsExtensionServiceProvider) {
    return new PlpUActionHandler(widgetActionDataProvider, lifecycleScopeProvider, addToCartFactory, decreaseQuantityFactory, removeFromCartFactory, sendFilterRequestFactory, loadNextPageFactory, updateNumVisibleItemFactory, rdsExtensionServiceProvider);
  }
}
