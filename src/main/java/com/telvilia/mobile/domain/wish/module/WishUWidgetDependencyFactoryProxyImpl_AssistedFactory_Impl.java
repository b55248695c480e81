/*
 * Satisfies WishUWidgetDependencyFactoryProxyImpl.AssistedFactory by passing its five arguments
 * straight to WishUWidgetDependencyFactoryProxyImpl_Factory.get. Those arguments are the lifecycle
 * scope, the scoped module container, the impression strategy and the remove and filter action
 * handlers. get supplies the remaining injected dependencies and builds the proxy.
 */
package com.telvilia.mobile.domain.wish.module;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy;
import com.telvilia.mobile.domain.wish.common.module.WishFilterActionHandler;
import com.telvilia.mobile.domain.wish.common.module.WishRemoveActionHandler;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WishUWidgetDependencyFactoryProxyImpl_AssistedFactory_Impl implements WishUWidgetDependencyFactoryProxyImpl.AssistedFactory {
  /**
   * Holds the factory that resolves the injected half of the constructor arguments.
   */
  private WishUWidgetDependencyFactoryProxyImpl_Factory delegateFactory;

  @Override
  public WishUWidgetDependencyFactoryProxyImpl create(
      LifecycleScopeProvider lifecycleScopeProvider,
      HasScopedModuleContainer scopedModuleContainer, WidgetImpressionStrategy impressionStrategy,
      WishRemoveActionHandler wishRemoveActionHandler,
      WishFilterActionHandler wishFilterActionHandler) {
    // Parameters are forwarded in the same order they arrive.
    return delegateFactory.get(lifecycleScopeProvider, scopedModuleContainer, impressionStrategy, wishRemoveActionHandler, wishFilterActionHandler);
  }
}
