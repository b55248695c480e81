/*
 * Supplies a Set<ABTestInfo> from the module's companion method, which takes no dependencies, so
 * get() just delegates to the static method.
 */
package com.telvilia.mobile.common.di.module;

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
public final class CommonSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  public static Set<ABTestInfo> provideABTestInfoSet() {
    return Preconditions.d(CommonSingletonModule.Companion.provideABTestInfoSet());
  }

  /**
   * The JVM creates INSTANCE when this nested class is first touched, giving one shared factory.
   * One instance is enough because the factory holds no state.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new CommonSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
