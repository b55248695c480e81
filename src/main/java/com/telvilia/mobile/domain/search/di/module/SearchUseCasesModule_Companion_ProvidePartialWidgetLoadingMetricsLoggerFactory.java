/*
 * Supplies a PartialWidgetLoadingMetricsLogger through the Factory interface: get() delegates to
 * the static create method, which calls SearchUseCasesModule's companion provider method with no
 * arguments and passes its result through Preconditions.d before returning it.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.widgetplatform.datamodel.PartialWidgetLoadingMetricsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchUseCasesModule_Companion_ProvidePartialWidgetLoadingMetricsLoggerFactory implements Factory<PartialWidgetLoadingMetricsLogger> {
  @Override
  public PartialWidgetLoadingMetricsLogger get() {
    return createPartialWidgetLoadingMetricsLogger();
  }

  /**
   * Needs no arguments and no factory instance; every call goes back to the companion method,
   * because nothing is cached here.
   */
  public static PartialWidgetLoadingMetricsLogger createPartialWidgetLoadingMetricsLogger() {
    return Preconditions.d(SearchUseCasesModule.Companion.providePartialWidgetLoadingMetricsLogger());
  }

  /**
   * Holder idiom: INSTANCE is created only when this nested class is first loaded, and the JVM
   * runs that initialization once.
   */
  private static final class InstanceHolder {
    static final SearchUseCasesModule_Companion_ProvidePartialWidgetLoadingMetricsLoggerFactory INSTANCE = new SearchUseCasesModule_Companion_ProvidePartialWidgetLoadingMetricsLoggerFactory();
  }
}
