/*
 * Dagger factory with no dependencies that returns the ABTestInfo set from
 * WishSingletonModule.Companion. The empty ScopeMetadata marks it unscoped, and each get call
 * invokes the module method again.
 */
package com.telvilia.mobile.domain.wish.di;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  public static Set<ABTestInfo> provideABTestInfoSet() {
    return Preconditions.d(WishSingletonModule.Companion.provideABTestInfoSet());
  }

  /**
   * Holds one shared factory instance, created when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final WishSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new WishSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
