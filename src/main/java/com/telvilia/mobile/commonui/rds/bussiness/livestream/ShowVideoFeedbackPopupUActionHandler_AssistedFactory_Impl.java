/*
 * Implements ShowVideoFeedbackPopupUActionHandler.AssistedFactory by passing the action data
 * provider, the handler's only constructor argument, straight to
 * ShowVideoFeedbackPopupUActionHandler_Factory.
 */
package com.telvilia.mobile.commonui.rds.bussiness.livestream;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ShowVideoFeedbackPopupUActionHandler_AssistedFactory_Impl implements ShowVideoFeedbackPopupUActionHandler.AssistedFactory {
  private ShowVideoFeedbackPopupUActionHandler_Factory factory;

  @Override
  public ShowVideoFeedbackPopupUActionHandler create(UWidgetActionDataProvider actionDataProvider) {
    return factory.get(actionDataProvider);
  }
}
