/*
 * Dagger factory for BranchMarketDisable, which needs no dependencies: get() delegates to
 * newInstance and returns a new instance on each call.
 */
package com.telvilia.mobile.common.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BranchMarketDisable_Factory implements Factory<BranchMarketDisable> {
  @Override
  public BranchMarketDisable get() {
    return newInstance();
  }

  public static BranchMarketDisable newInstance() {
    return new BranchMarketDisable();
  }

  /**
   * Holds one shared factory, created by the JVM the first time the holder class is initialised.
   */
  private static final class InstanceHolder {
    static final BranchMarketDisable_Factory INSTANCE = new BranchMarketDisable_Factory();
  }
}
