/*
 * Implements LoadNextPageUActionHandler.AssistedFactory by handing each create call to
 * LoadNextPageUActionHandler_Factory, which joins the caller's action data and lifecycle scope
 * with the dependencies it fetches itself.
 */
package com.telvilia.mobile.commonui.rds.bussiness.loadnextpage;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LoadNextPageUActionHandler_AssistedFactory_Impl implements LoadNextPageUActionHandler.AssistedFactory {
  private LoadNextPageUActionHandler_Factory factory;

  @Override
  public LoadNextPageUActionHandler create(UWidgetActionDataProvider actionDataProvider,
      LifecycleScopeProvider scopeProvider) {
    return factory.get(actionDataProvider, scopeProvider);
  }
}
