/*
 * Implements HomeUWidgetDependencyFactoryProxy.AssistedFactory by delegating to
 * HomeUWidgetDependencyFactoryProxy_Factory. The caller passes six per-screen values: lifecycle
 * scope, section logger, scoped module container, impression strategy, a use-case output callback
 * and the image preloader manager. The delegate supplies the injected collaborators. The
 * constructor is package-private, so only code in this package can create an instance.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManager;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger;

import dagger.internal.DaggerGenerated;

import kotlin.jvm.functions.Function1;

@DaggerGenerated
public final class HomeUWidgetDependencyFactoryProxy_AssistedFactory_Impl implements HomeUWidgetDependencyFactoryProxy.AssistedFactory {
  private final HomeUWidgetDependencyFactoryProxy_Factory delegateFactory;

  HomeUWidgetDependencyFactoryProxy_AssistedFactory_Impl(
      HomeUWidgetDependencyFactoryProxy_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeUWidgetDependencyFactoryProxy create(LifecycleScopeProvider scopeProvider,
      HomeSectionLogger homeSectionLogger, HasScopedModuleContainer hasScopedModuleContainer,
      WidgetImpressionStrategy widgetImpressionStrategy, Function1 useCaseOutputFunction,
      ImagePreloaderManager imagePreloaderManager) {
    // Function1 is passed as a raw type, so its input and output types are not checked at this
    // point.
    return delegateFactory.get(scopeProvider, homeSectionLogger, hasScopedModuleContainer, widgetImpressionStrategy, useCaseOutputFunction, imagePreloaderManager);
  }
}
