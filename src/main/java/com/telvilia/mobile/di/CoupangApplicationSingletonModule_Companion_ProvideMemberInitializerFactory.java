/*
 * Produces the IMemberInitializer from one DisparityComponentProvider. get() resolves the Provider
 * field and hands the value to the static method, which forwards it to the module's companion.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.business.ecommerce.initializer.IMemberInitializer;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoupangApplicationSingletonModule_Companion_ProvideMemberInitializerFactory implements Factory<IMemberInitializer> {
  /**
   * This is the only field. It is queried once per get() call, and its value is never stored here.
   */
  private Provider<DisparityComponentProvider> disparityComponentProvider;

  @Override
  public IMemberInitializer get() {
    return provideMemberInitializer(disparityComponentProvider.get());
  }

  /**
   * Static, so it can be used with an already-resolved provider; the module's result is passed
   * through Preconditions.d.
   */
  public static IMemberInitializer provideMemberInitializer(
      DisparityComponentProvider disparityComponentProvider) {
    return Preconditions.d(CoupangApplicationSingletonModule.Companion.provideMemberInitializer(disparityComponentProvider));
  }
}
