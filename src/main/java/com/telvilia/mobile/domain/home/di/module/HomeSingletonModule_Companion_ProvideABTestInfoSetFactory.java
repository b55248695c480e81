/*
 * Supplies the home module's set of ABTestInfo entries and takes no inputs. get() forwards to the
 * static method, which asks the Companion of HomeSingletonModule for the set and passes it through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.home.di.module;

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
public final class HomeSingletonModule_Companion_ProvideABTestInfoSetFactory implements Factory<Set<ABTestInfo>> {
  @Override
  public Set<ABTestInfo> get() {
    return provideABTestInfoSet();
  }

  public static Set provideABTestInfoSet() {
    return Preconditions.d(HomeSingletonModule.Companion.provideABTestInfoSet());
  }

  /**
   * The JVM creates INSTANCE only when this nested class is first initialized, giving one shared
   * factory object.
   */
  private static final class InstanceHolder {
    static final HomeSingletonModule_Companion_ProvideABTestInfoSetFactory INSTANCE = new HomeSingletonModule_Companion_ProvideABTestInfoSetFactory();
  }
}
