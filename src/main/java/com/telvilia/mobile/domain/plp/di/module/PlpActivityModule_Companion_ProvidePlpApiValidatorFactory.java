/*
 * Supplies the EcommerceAbnormalApiValidationInterceptor bound under the PlpApiValidator qualifier
 * and the ActivityScoped scope. get resolves an EcommerceAbnormalApiValidatorProvider, and the
 * static method passes it to
 * PlpActivityModule.Companion.provideEcommerceAbnormalApiValidationInterceptor. The result is
 * returned through Preconditions.d.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("com.telvilia.mobile.domain.plp.di.module.PlpApiValidator")
@DaggerGenerated
public final class PlpActivityModule_Companion_ProvidePlpApiValidatorFactory implements Factory<EcommerceAbnormalApiValidationInterceptor> {
  private Provider<EcommerceAbnormalApiValidatorProvider> validatorProvider;

  @Override
  public EcommerceAbnormalApiValidationInterceptor get() {
    return providePlpApiValidator(validatorProvider.get());
  }

  /**
   * Callable directly with an already-resolved validator provider, bypassing this factory's
   * Provider field.
   */
  public static EcommerceAbnormalApiValidationInterceptor providePlpApiValidator(
      EcommerceAbnormalApiValidatorProvider validatorProvider) {
    return Preconditions.d(PlpActivityModule.Companion.provideEcommerceAbnormalApiValidationInterceptor(validatorProvider));
  }
}
