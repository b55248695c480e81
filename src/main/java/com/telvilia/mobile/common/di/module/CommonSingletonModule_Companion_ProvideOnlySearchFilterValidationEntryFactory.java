/*
 * Supplies the EcommerceValidationEntry built by
 * CommonSingletonModule.Companion.provideOnlySearchFilterValidationEntry and returns it through
 * Preconditions.d. With no dependencies, get() simply forwards to the static method.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, unlike the Singleton-marked factories in this package, so this
 * binding is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideOnlySearchFilterValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  @Override
  public EcommerceValidationEntry get() {
    return provideOnlySearchFilterValidationEntry();
  }

  public static EcommerceValidationEntry provideOnlySearchFilterValidationEntry() {
    return Preconditions.d(CommonSingletonModule.Companion.provideOnlySearchFilterValidationEntry());
  }

  /**
   * This is the holder-class idiom: INSTANCE is built when InstanceHolder is first touched and
   * reused after that.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideOnlySearchFilterValidationEntryFactory INSTANCE = new CommonSingletonModule_Companion_ProvideOnlySearchFilterValidationEntryFactory();
  }
}
