/*
 * Implements the assisted-injection factory interface of WishUActionHandlerImpl. It forwards the
 * five runtime arguments from the caller to WishUActionHandlerImpl_Factory.get, which adds the
 * injected dependencies and builds the handler. Callers supply only the runtime values through
 * this interface.
 */
package com.telvilia.mobile.domain.wish.module;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetActionDataProvider;
import com.telvilia.mobile.domain.wish.common.module.WishFilterActionHandler;
import com.telvilia.mobile.domain.wish.common.module.WishRemoveActionHandler;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WishUActionHandlerImpl_AssistedFactory_Impl implements WishUActionHandlerImpl.AssistedFactory {
  /**
   * Underlying factory that supplies the injected constructor arguments and performs the
   * construction.
   */
  private WishUActionHandlerImpl_Factory delegateFactory;

  @Override
  public WishUActionHandlerImpl create(UWidgetActionDataProvider actionDataProvider,
      LifecycleScopeProvider lifecycleScopeProvider,
      HasScopedModuleContainer scopedModuleContainer,
      WishRemoveActionHandler wishRemoveActionHandler,
      WishFilterActionHandler wishFilterActionHandler) {
    // The five arguments pass through in unchanged order.
    return delegateFactory.get(actionDataProvider, lifecycleScopeProvider, scopedModuleContainer, wishRemoveActionHandler, wishFilterActionHandler);
  }
}
