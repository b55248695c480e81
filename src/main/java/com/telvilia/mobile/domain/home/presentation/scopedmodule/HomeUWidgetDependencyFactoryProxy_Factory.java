/*
 * Builds HomeUWidgetDependencyFactoryProxy objects from six caller-supplied values and six
 * injected collaborators. One injected collaborator is a HomeUActionHandler.AssistedFactory, which
 * lets the proxy create action handlers through the chain HomeUActionHandler_AssistedFactory_Impl
 * to HomeUActionHandler_Factory. The class-level qualifier metadata records
 * RdsLoggingManipulatorQualifier as a qualifier used by one of its bindings.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.commonui.domainadapter.livestream.ViewBoundsOwnerAtCommonUi;
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase;
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImagePreloaderManager;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function1;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.dto.uwidget.RdsLoggingManipulatorQualifier")
@DaggerGenerated
public final class HomeUWidgetDependencyFactoryProxy_Factory {
  /**
   * Provides the action-handler factory rather than a handler, because each handler needs an
   * action data provider, a scope and a container supplied when it is created.
   */
  private final Provider<HomeUActionHandler.AssistedFactory> assistedFactoryProvider;

  private final Provider<ElapsedRealtimeChronometer> chronometerProvider;

  private final Provider<UpdateItemCartStateUseCase> updateItemCartStateUseCaseProvider;

  private final Provider<RdsExtensionServiceProvider> rdsExtensionServiceProvider;

  private final Provider<RdsLoggingManipulator> rdsLoggingManipulatorProvider;

  private final Provider<ViewBoundsOwnerAtCommonUi.Factory> viewBoundsOwnerFactoryProvider;

  /**
   * Only stores providers; nothing is resolved until get().
   */
  public HomeUWidgetDependencyFactoryProxy_Factory(
      Provider<HomeUActionHandler.AssistedFactory> assistedFactoryProvider,
      Provider<ElapsedRealtimeChronometer> chronometerProvider,
      Provider<UpdateItemCartStateUseCase> updateItemCartStateUseCaseProvider,
      Provider<RdsExtensionServiceProvider> rdsExtensionServiceProvider,
      Provider<RdsLoggingManipulator> rdsLoggingManipulatorProvider,
      Provider<ViewBoundsOwnerAtCommonUi.Factory> viewBoundsOwnerFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.chronometerProvider = chronometerProvider;
    this.updateItemCartStateUseCaseProvider = updateItemCartStateUseCaseProvider;
    this.rdsExtensionServiceProvider = rdsExtensionServiceProvider;
    this.rdsLoggingManipulatorProvider = rdsLoggingManipulatorProvider;
    this.viewBoundsOwnerFactoryProvider = viewBoundsOwnerFactoryProvider;
  }

  /**
   * Resolves all six providers on every call, so each proxy gets fresh lookups. The runtime
   * arguments keep the same order as in the assisted factory's create method.
   */
  public HomeUWidgetDependencyFactoryProxy get(LifecycleScopeProvider scopeProvider,
      HomeSectionLogger homeSectionLogger, HasScopedModuleContainer hasScopedModuleContainer,
      WidgetImpressionStrategy widgetImpressionStrategy, Function1 useCaseOutputFunction,
      ImagePreloaderManager imagePreloaderManager) {
    return newInstance(scopeProvider, homeSectionLogger, hasScopedModuleContainer, widgetImpressionStrategy, useCaseOutputFunction, imagePreloaderManager, assistedFactoryProvider.get(), chronometerProvider.get(), updateItemCartStateUseCaseProvider.get(), rdsExtensionServiceProvider.get(), rdsLoggingManipulatorProvider.get(), viewBoundsOwnerFactoryProvider.get());
  }

  /**
   * The six runtime values come first, then the six injected ones in field order, matching the
   * HomeUWidgetDependencyFactoryProxy constructor.
   */
  public static HomeUWidgetDependencyFactoryProxy newInstance(LifecycleScopeProvider scopeProvider,
      HomeSectionLogger homeSectionLogger, HasScopedModuleContainer hasScopedModuleContainer,
      WidgetImpressionStrategy widgetImpressionStrategy, Function1 useCaseOutputFunction,
      ImagePreloaderManager imagePreloaderManager, HomeUActionHandler.AssistedFactory assistedFactory,
      ElapsedRealtimeChronometer chronometer,
      UpdateItemCartStateUseCase updateItemCartStateUseCase,
      RdsExtensionServiceProvider rdsExtensionServiceProvider,
      RdsLoggingManipulator rdsLoggingManipulator, ViewBoundsOwnerAtCommonUi.Factory viewBoundsOwnerFactory) {
    return new HomeUWidgetDependencyFactoryProxy(scopeProvider, homeSectionLogger, hasScopedModuleContainer, widgetImpressionStrategy, useCaseOutputFunction, imagePreloaderManager, assistedFactory, chronometer, updateItemCartStateUseCase, rdsExtensionServiceProvider, rdsLoggingManipulator, viewBoundsOwnerFactory);
  }
}
