/*
 * Exposes DynamicCommonVHFactoryManager creation as a Dagger Factory: get() and the static
 * provider both delegate to CommonUiSingletonModule.Companion and pass its result through
 * Preconditions.d before returning it.
 */
package com.telvilia.mobile.commonui;

import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonUiSingletonModule_Companion_ProvideDynamicCommonVHFactoryManagerFactory implements Factory<DynamicCommonVHFactoryManager> {
  @Override
  public DynamicCommonVHFactoryManager get() {
    return provideDynamicCommonVHFactoryManager();
  }

  /**
   * Being static, it can be called without a factory object, and every call asks the companion
   * again rather than reusing an earlier result.
   */
  public static DynamicCommonVHFactoryManager provideDynamicCommonVHFactoryManager() {
    return Preconditions.d(CommonUiSingletonModule.Companion.provideDynamicCommonVHFactoryManager());
  }

  private static final class InstanceHolder {
    static final CommonUiSingletonModule_Companion_ProvideDynamicCommonVHFactoryManagerFactory INSTANCE = new CommonUiSingletonModule_Companion_ProvideDynamicCommonVHFactoryManagerFactory();
  }
}
