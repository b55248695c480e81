/*
 * Implements HomeUActionHandler.AssistedFactory by forwarding to HomeUActionHandler_Factory. The
 * caller supplies the three per-call values: action data provider, lifecycle scope and scoped
 * module container. The delegate adds the injected handler factories.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class HomeUActionHandler_AssistedFactory_Impl implements HomeUActionHandler.AssistedFactory {
  private final HomeUActionHandler_Factory delegateFactory;

  HomeUActionHandler_AssistedFactory_Impl(HomeUActionHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeUActionHandler create(UWidgetActionDataProvider actionDataProvider,
      LifecycleScopeProvider scopeProvider, HasScopedModuleContainer hasScopedModuleContainer) {
    // Arguments are forwarded in the same order as the delegate's get signature.
    return delegateFactory.get(actionDataProvider, scopeProvider, hasScopedModuleContainer);
  }
}
