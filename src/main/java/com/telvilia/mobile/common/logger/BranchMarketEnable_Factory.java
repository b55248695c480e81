/*
 * Dagger factory for BranchMarketEnable, which has no dependencies: get() delegates to
 * newInstance, returning a new instance each call.
 */
package com.telvilia.mobile.common.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BranchMarketEnable_Factory implements Factory<BranchMarketEnable> {
  @Override
  public BranchMarketEnable get() {
    return newInstance();
  }

  public static BranchMarketEnable newInstance() {
    return new BranchMarketEnable();
  }

  /**
   * Holds one shared factory, created by the JVM on first access to this holder class.
   */
  private static final class InstanceHolder {
    static final BranchMarketEnable_Factory INSTANCE = new BranchMarketEnable_Factory();
  }
}
