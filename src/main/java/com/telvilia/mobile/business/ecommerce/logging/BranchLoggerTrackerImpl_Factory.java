/*
 * Dagger factory for BranchLoggerTrackerImpl, which needs no dependencies, so get() just delegates
 * to newInstance and returns a new tracker on every call.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BranchLoggerTrackerImpl_Factory implements Factory<BranchLoggerTrackerImpl> {
  @Override
  public BranchLoggerTrackerImpl get() {
    return newInstance();
  }

  public static BranchLoggerTrackerImpl newInstance() {
    return new BranchLoggerTrackerImpl();
  }

  /**
   * Holds one shared factory, created by the JVM the first time the holder class is initialised.
   */
  private static final class InstanceHolder {
    static final BranchLoggerTrackerImpl_Factory INSTANCE = new BranchLoggerTrackerImpl_Factory();
  }
}
