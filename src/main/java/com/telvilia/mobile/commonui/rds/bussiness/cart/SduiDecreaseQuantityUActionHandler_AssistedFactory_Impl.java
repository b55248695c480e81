/*
 * Implements the handler's AssistedFactory interface by handing each create call to a
 * SduiDecreaseQuantityUActionHandler_Factory, which joins the caller's action data and lifecycle
 * scope with the dependencies it fetches itself.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SduiDecreaseQuantityUActionHandler_AssistedFactory_Impl implements SduiDecreaseQuantityUActionHandler.AssistedFactory {
  private SduiDecreaseQuantityUActionHandler_Factory factory;

  @Override
  public SduiDecreaseQuantityUActionHandler create(UWidgetActionDataProvider actionDataProvider,
      LifecycleScopeProvider scopeProvider) {
    return factory.get(actionDataProvider, scopeProvider);
  }
}
