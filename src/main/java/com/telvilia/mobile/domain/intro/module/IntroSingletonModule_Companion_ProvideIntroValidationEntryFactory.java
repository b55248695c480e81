/*
 * Supplies the EcommerceValidationEntry that
 * IntroSingletonModule.Companion.provideIntroValidationEntry returns, with no inputs.
 */
package com.telvilia.mobile.domain.intro.module;

import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroSingletonModule_Companion_ProvideIntroValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  @Override
  public EcommerceValidationEntry get() {
    return provideIntroValidationEntry();
  }

  /**
   * Has no dependencies and no scope, so each call goes back to the companion. Whether results are
   * shared depends only on what that companion method returns.
   */
  public static EcommerceValidationEntry provideIntroValidationEntry() {
    return Preconditions.d(IntroSingletonModule.Companion.provideIntroValidationEntry());
  }

  private static final class InstanceHolder {
    static final IntroSingletonModule_Companion_ProvideIntroValidationEntryFactory INSTANCE = new IntroSingletonModule_Companion_ProvideIntroValidationEntryFactory();
  }
}
