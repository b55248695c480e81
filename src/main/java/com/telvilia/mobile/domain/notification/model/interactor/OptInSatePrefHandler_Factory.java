/*
 * Dagger factory for OptInSatePrefHandler, which takes no dependencies, so get() and newInstance
 * both call the no-argument constructor and return a new object each time.
 */
package com.telvilia.mobile.domain.notification.model.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptInSatePrefHandler_Factory implements Factory<OptInSatePrefHandler> {
  @Override
  public OptInSatePrefHandler get() {
    return newInstance();
  }

  public static OptInSatePrefHandler newInstance() {
    return new OptInSatePrefHandler();
  }

  /**
   * Holder idiom: the shared factory is created only when this nested class is first accessed.
   */
  private static final class InstanceHolder {
    static final OptInSatePrefHandler_Factory INSTANCE = new OptInSatePrefHandler_Factory();
  }
}
