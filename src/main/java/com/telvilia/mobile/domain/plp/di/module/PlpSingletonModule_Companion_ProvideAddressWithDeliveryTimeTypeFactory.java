/*
 * Stateless Dagger factory that returns the TitleBarBuilder.Factory made by
 * PlpSingletonModule.Companion.createAddressWithDeliveryTimeTitleBarFactory, with no inputs.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata marks the binding as unscoped, and get() calls the companion creator anew
 * each time.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideAddressWithDeliveryTimeTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideAddressWithDeliveryTimeType();
  }

  public static TitleBarBuilder.Factory provideAddressWithDeliveryTimeType() {
    return Preconditions.d(PlpSingletonModule.Companion.createAddressWithDeliveryTimeTitleBarFactory());
  }

  /**
   * The holder defers creating the single factory instance until the holder class is first
   * accessed, following Java class initialization rules.
   */
  private static final class InstanceHolder {
    static final PlpSingletonModule_Companion_ProvideAddressWithDeliveryTimeTypeFactory INSTANCE = new PlpSingletonModule_Companion_ProvideAddressWithDeliveryTimeTypeFactory();
  }
}
