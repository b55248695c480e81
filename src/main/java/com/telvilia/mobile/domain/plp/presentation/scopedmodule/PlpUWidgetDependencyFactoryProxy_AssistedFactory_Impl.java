/*
 * Dagger-generated implementation of PlpUWidgetDependencyFactoryProxy.AssistedFactory. create()
 * passes the caller's logging manipulator, lifecycle scope provider and quantity picker state
 * proxy to PlpUWidgetDependencyFactoryProxy_Factory.get, which adds the injected dependencies and
 * builds the proxy.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.commonui.widget.commonlist.handler.QuantityPickerStateProxy;
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlpUWidgetDependencyFactoryProxy_AssistedFactory_Impl implements PlpUWidgetDependencyFactoryProxy.AssistedFactory {
  private final PlpUWidgetDependencyFactoryProxy_Factory delegateFactory;

  /**
   * Package-private, so it can be created only from within this package.
   */
  PlpUWidgetDependencyFactoryProxy_AssistedFactory_Impl(
      PlpUWidgetDependencyFactoryProxy_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlpUWidgetDependencyFactoryProxy create(RdsLoggingManipulator loggingManipulator,
      LifecycleScopeProvider lifecycleScopeProvider,
      QuantityPickerStateProxy quantityPickerStateProxy) {
    return delegateFactory.get(loggingManipulator, lifecycleScopeProvider, quantityPickerStateProxy);
  }
}
