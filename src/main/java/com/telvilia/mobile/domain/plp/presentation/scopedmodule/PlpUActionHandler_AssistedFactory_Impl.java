/*
 * Dagger-generated implementation of PlpUActionHandler.AssistedFactory: create() forwards its two
 * runtime arguments, the widget action data provider and the lifecycle scope provider, to
 * PlpUActionHandler_Factory.get. That method combines them with the injected dependencies to build
 * the handler.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlpUActionHandler_AssistedFactory_Impl implements PlpUActionHandler.AssistedFactory {
  private final PlpUActionHandler_Factory delegateFactory;

  PlpUActionHandler_AssistedFactory_Impl(PlpUActionHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlpUActionHandler create(UWidgetActionDataProvider uWidgetActionDataProvider,
      LifecycleScopeProvider lifecycleScopeProvider) {
    return delegateFactory.get(uWidgetActionDataProvider, lifecycleScopeProvider);
  }
}
