/*
 * Dagger factory for BiometricLoggerImpl: get takes an ILogInteractor from its provider and passes
 * it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring;

import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BiometricLoggerImpl_Factory implements Factory<BiometricLoggerImpl> {
  private Provider<ILogInteractor> interactorProvider;

  @Override
  public BiometricLoggerImpl get() {
    return newInstance(interactorProvider.get());
  }

  /**
   * Static, so a caller that already holds an interactor can build a logger without a provider;
   * each call returns a new logger.
   */
  public static BiometricLoggerImpl newInstance(ILogInteractor interactor) {
    return new BiometricLoggerImpl(interactor);
  }
}
