/*
 * Dagger factory supplying the PlpDispatcher from the companion's providePlpDispatcher, passing
 * the result through Preconditions.d.
 */
package com.telvilia.mobile.business.ecommerce.di.module;

import com.telvilia.mobile.domain.plp.common.module.PlpDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records singleton scope, yet get itself keeps no instance and calls the companion
 * each time, so sharing one dispatcher is not enforced inside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BusinessEcommerceSingletonModule_Companion_ProvidePlpDispatcherFactory implements Factory<PlpDispatcher> {
  @Override
  public PlpDispatcher get() {
    return providePlpDispatcher();
  }

  public static PlpDispatcher providePlpDispatcher() {
    return Preconditions.d(BusinessEcommerceSingletonModule.Companion.providePlpDispatcher());
  }

  /**
   * Shared factory instance created on first use of InstanceHolder.
   */
  private static final class InstanceHolder {
    private static final BusinessEcommerceSingletonModule_Companion_ProvidePlpDispatcherFactory INSTANCE = new BusinessEcommerceSingletonModule_Companion_ProvidePlpDispatcherFactory();
  }
}
