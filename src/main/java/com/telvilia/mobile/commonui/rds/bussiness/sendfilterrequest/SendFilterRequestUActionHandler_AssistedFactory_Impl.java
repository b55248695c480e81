/*
 * Implements the assisted factory for SendFilterRequestUActionHandler: the two per-call arguments,
 * the data provider and the lifecycle scope provider, go to
 * SendFilterRequestUActionHandler_Factory, which adds the injected dependencies.
 */
package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendFilterRequestUActionHandler_AssistedFactory_Impl implements SendFilterRequestUActionHandler.AssistedFactory {
  private SendFilterRequestUActionHandler_Factory delegateFactory;

  @Override
  public SendFilterRequestUActionHandler create(UWidgetActionDataProvider widgetActionDataProvider,
      LifecycleScopeProvider<?> lifecycleScopeProvider) {
    return delegateFactory.get(widgetActionDataProvider, lifecycleScopeProvider);
  }
}
