/*
 * Dagger factory for the language-setting logger. get delegates to the static newInstance, which
 * constructs a logger with no dependencies, so every call returns a distinct instance.
 */
package com.telvilia.mobile.domain.mycoupang.monitoring.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceSelectionLoggerImpl_Factory implements Factory<ServiceSelectionLoggerImpl> {
  @Override
  public ServiceSelectionLoggerImpl get() {
    return newInstance();
  }

  public static ServiceSelectionLoggerImpl newInstance() {
    return new ServiceSelectionLoggerImpl();
  }

  // Lazy holder: the single shared factory is created only when this holder class is first
  // initialized.
  private static final class InstanceHolder {
    static final ServiceSelectionLoggerImpl_Factory INSTANCE = new ServiceSelectionLoggerImpl_Factory();
  }
}
