/*
 * Dagger factory for RluxCategoryNavigationConfiguration, with no inputs and empty scope metadata.
 * get() defers to the static method, which gets the configuration from the application singleton
 * module's companion bindRluxCategoryNavigationConfiguration and returns it via Preconditions.d.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.category.common.module.RluxCategoryNavigationConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoupangApplicationSingletonModule_Companion_BindRluxCategoryNavigationConfigurationFactory implements Factory<RluxCategoryNavigationConfiguration> {
  @Override
  public RluxCategoryNavigationConfiguration get() {
    // No dependencies are needed, so every call goes straight to the module method.
    return provideRluxCategoryNavigationConfiguration();
  }

  public static RluxCategoryNavigationConfiguration provideRluxCategoryNavigationConfiguration() {
    return Preconditions.d(CoupangApplicationSingletonModule.Companion.bindRluxCategoryNavigationConfiguration());
  }

  private static final class InstanceHolder {
    static final CoupangApplicationSingletonModule_Companion_BindRluxCategoryNavigationConfigurationFactory INSTANCE = new CoupangApplicationSingletonModule_Companion_BindRluxCategoryNavigationConfigurationFactory();
  }
}
