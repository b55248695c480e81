/*
 * Dagger factory for AlternativePageLoggerImpl that builds a new logger on every get, since the
 * class needs no dependencies and declares no scope.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AlternativePageLoggerImpl_Factory implements Factory<AlternativePageLoggerImpl> {
  @Override
  public AlternativePageLoggerImpl get() {
    return newInstance();
  }

  /**
   * Static creation path callable without a factory object, and get delegates here, so both paths
   * build the logger the same way.
   */
  public static AlternativePageLoggerImpl newInstance() {
    return new AlternativePageLoggerImpl();
  }

  private static final class InstanceHolder {
    static final AlternativePageLoggerImpl_Factory INSTANCE = new AlternativePageLoggerImpl_Factory();
  }
}
