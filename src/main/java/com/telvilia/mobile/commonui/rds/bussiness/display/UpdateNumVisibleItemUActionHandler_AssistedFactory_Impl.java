/*
 * Implements UpdateNumVisibleItemUActionHandler.AssistedFactory by passing the action data
 * provider, the handler's only constructor argument, straight to
 * UpdateNumVisibleItemUActionHandler_Factory.
 */
package com.telvilia.mobile.commonui.rds.bussiness.display;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UpdateNumVisibleItemUActionHandler_AssistedFactory_Impl implements UpdateNumVisibleItemUActionHandler.AssistedFactory {
  private UpdateNumVisibleItemUActionHandler_Factory factory;

  @Override
  public UpdateNumVisibleItemUActionHandler create(UWidgetActionDataProvider actionDataProvider) {
    return factory.get(actionDataProvider);
  }
}
