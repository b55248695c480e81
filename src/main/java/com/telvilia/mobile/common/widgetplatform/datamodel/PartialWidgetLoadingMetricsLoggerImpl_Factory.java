/*
 * Dagger factory that builds PartialWidgetLoadingMetricsLoggerImpl, which needs no dependencies.
 * Both get and newInstance return a fresh instance on every call, so this factory does no scoping.
 */
package com.telvilia.mobile.common.widgetplatform.datamodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PartialWidgetLoadingMetricsLoggerImpl_Factory implements Factory<PartialWidgetLoadingMetricsLoggerImpl> {
  @Override
  public PartialWidgetLoadingMetricsLoggerImpl get() {
    return newInstance();
  }

  public static PartialWidgetLoadingMetricsLoggerImpl newInstance() {
    return new PartialWidgetLoadingMetricsLoggerImpl();
  }

  /**
   * Holder class: the JVM creates the stateless shared factory only on first access to INSTANCE.
   */
  private static final class InstanceHolder {
    static final PartialWidgetLoadingMetricsLoggerImpl_Factory INSTANCE = new PartialWidgetLoadingMetricsLoggerImpl_Factory();
  }
}
