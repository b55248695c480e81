/*
 * Implements SendVideoLogUActionHandler.AssistedFactory by passing the action data provider, the
 * handler's only constructor argument, straight to SendVideoLogUActionHandler_Factory.
 */
package com.telvilia.mobile.commonui.rds.bussiness.livestream;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendVideoLogUActionHandler_AssistedFactory_Impl implements SendVideoLogUActionHandler.AssistedFactory {
  private SendVideoLogUActionHandler_Factory factory;

  @Override
  public SendVideoLogUActionHandler create(UWidgetActionDataProvider actionDataProvider) {
    return factory.get(actionDataProvider);
  }
}
