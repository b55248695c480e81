/*
 * Supplies the EcommerceAbnormalApiValidationInterceptor bound under the IntroApiValidator
 * qualifier. The companion builds it from an EcommerceAbnormalApiValidatorProvider.
 */
package com.telvilia.mobile.domain.intro.module;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.intro.module.IntroApiValidator")
@DaggerGenerated
public final class IntroSingletonModule_Companion_ProvideIntroApiValidatorFactory implements Factory<EcommerceAbnormalApiValidationInterceptor> {
  /**
   * Read once per get(); the component's binding for this type decides whether that read returns a
   * shared object or a new one.
   */
  private Provider<EcommerceAbnormalApiValidatorProvider> ecommerceAbnormalApiValidatorProviderProvider;

  /**
   * Unscoped: every call resolves the dependency again and asks the companion for a new result.
   */
  @Override
  public EcommerceAbnormalApiValidationInterceptor get() {
    return provideIntroApiValidator(ecommerceAbnormalApiValidatorProviderProvider.get());
  }

  /**
   * Dagger matches requests that carry the IntroApiValidator qualifier to this binding. An
   * unqualified request for the same interceptor type does not reach it.
   */
  public static EcommerceAbnormalApiValidationInterceptor provideIntroApiValidator(
      EcommerceAbnormalApiValidatorProvider ecommerceAbnormalApiValidatorProvider) {
    return Preconditions.d(IntroSingletonModule.Companion.provideIntroApiValidator(ecommerceAbnormalApiValidatorProvider));
  }
}
