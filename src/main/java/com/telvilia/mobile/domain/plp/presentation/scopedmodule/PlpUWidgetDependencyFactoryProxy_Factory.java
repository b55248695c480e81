/*
 * Builds PlpUWidgetDependencyFactoryProxy objects from three caller-supplied values plus seven
 * provider-resolved dependencies. It is reached through
 * PlpUWidgetDependencyFactoryProxy_AssistedFactory_Impl rather than a Factory interface because
 * get() needs those runtime values. One injected dependency is PlpUActionHandler.AssistedFactory,
 * so the proxies built here are given a way to create PlpUActionHandler instances. The providers
 * are resolved again on each get() call.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule;

import autodispose2.lifecycle.LifecycleScopeProvider;

import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.commonui.rds.chronometer.ElapsedRealtimeChronometer;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase;
import com.telvilia.mobile.commonui.widget.commonlist.handler.QuantityPickerStateProxy;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;
import com.telvilia.mobile.rds.extension.service.RdsLoggingManipulator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.dto.uwidget.RdsLoggingManipulatorQualifier")
@DaggerGenerated
public final class PlpUWidgetDependencyFactoryProxy_Factory {
  private final Provider<PlpUActionHandler.AssistedFactory> assistedFactoryProvider;

  private final Provider<ElapsedRealtimeChronometer> elapsedRealtimeChronometerProvider;

  private final Provider<UpdateItemCartStateUseCase> updateItemCartStateProvider;

  /**
   * ElapsedRealtimeChronometer and Chronometer are both injected and reach the constructor as
   * separate arguments.
   */
  private final Provider<Chronometer> chronometerProvider;

  private final Provider<ProductListLogger> productListLoggerProvider;

  private final Provider<RdsExtensionServiceProvider> rdsExtensionServiceProvider;

  /**
   * A second RdsLoggingManipulator, injected and separate from the one the caller passes to get();
   * the two are not merged, and both reach the constructor.
   */
  private final Provider<RdsLoggingManipulator> loggingManipulatorProvider;

  public PlpUWidgetDependencyFactoryProxy_Factory(
      Provider<PlpUActionHandler.AssistedFactory> assistedFactoryProvider,
      Provider<ElapsedRealtimeChronometer> elapsedRealtimeChronometerProvider,
      Provider<UpdateItemCartStateUseCase> updateItemCartStateProvider,
      Provider<Chronometer> chronometerProvider,
      Provider<ProductListLogger> productListLoggerProvider,
      Provider<RdsExtensionServiceProvider> rdsExtensionServiceProvider,
      Provider<RdsLoggingManipulator> loggingManipulatorProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.elapsedRealtimeChronometerProvider = elapsedRealtimeChronometerProvider;
    this.updateItemCartStateProvider = updateItemCartStateProvider;
    this.chronometerProvider = chronometerProvider;
    this.productListLoggerProvider = productListLoggerProvider;
    this.rdsExtensionServiceProvider = rdsExtensionServiceProvider;
    this.loggingManipulatorProvider = loggingManipulatorProvider;
  }

  /**
   * The three caller arguments are passed straight through; the constructor receives them first,
   * then the seven resolved dependencies.
   */
  public PlpUWidgetDependencyFactoryProxy get(RdsLoggingManipulator loggingManipulator,
      LifecycleScopeProvider lifecycleScopeProvider,
      QuantityPickerStateProxy quantityPickerStateProxy) {
    return newInstance(loggingManipulator, lifecycleScopeProvider, quantityPickerStateProxy, assistedFactoryProvider.get(), elapsedRealtimeChronometerProvider.get(), updateItemCartStateProvider.get(), chronometerProvider.get(), productListLoggerProvider.get(), rdsExtensionServiceProvider.get(), loggingManipulatorProvider.get());
  }

  /**
   * Parameter order matters: rdsLoggingManipulator is the caller's value and loggingManipulator is
   * the injected one. Swapping the two arguments would still compile, but each slot would get the
   * wrong manipulator.
   */
  public static PlpUWidgetDependencyFactoryProxy newInstance(
      RdsLoggingManipulator rdsLoggingManipulator, LifecycleScopeProvider lifecycleScopeProvider,
      QuantityPickerStateProxy quantityPickerStateProxy, PlpUActionHandler.AssistedFactory assistedFactory,
      ElapsedRealtimeChronometer elapsedRealtimeChronometer,
      UpdateItemCartStateUseCase updateItemCartStateUseCase, Chronometer chronometer,
      ProductListLogger productListLogger, RdsExtensionServiceProvider rdsExtensionServiceProvider,
      RdsLoggingManipulator loggingManipulator) {
    // Ten arguments in constructor order; any change to PlpUWidgetDependencyFactoryProxy's
    // constructor needs this call and get() to change with it.
    return new PlpUWidgetDependencyFactoryProxy(rdsLoggingManipulator, lifecycleScopeProvider, quantityPickerStateProxy, assistedFactory, elapsedRealtimeChronometer, updateItemCartStateUseCase, chronometer, productListLogger, rdsExtensionServiceProvider, loggingManipulator);
  }
}
