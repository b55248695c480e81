/*
 * Supplies an AvailabilityValidationInterceptor built by the PlpTmpFragmentModule instance from an
 * AvailabilityValidator. The constructor stores the module and a Provider of the validator. get
 * resolves the validator per call and forwards both to the static method, which returns the
 * module's result through Preconditions.d.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.malfunction.AvailabilityValidationInterceptor;
import com.telvilia.mobile.common.malfunction.AvailabilityValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata({
  "com.telvilia.mobile.domain.plp.di.module.PlpAvailabilitySecondaryValidatorInterceptor",
  "com.telvilia.mobile.domain.plp.di.module.PlpAvailabilityValidator"
})
public final class PlpTmpFragmentModule_ProvidePlpAvailabilitySecondaryValidatorInterceptorFactory implements Factory<AvailabilityValidationInterceptor> {
  private final PlpTmpFragmentModule module;

  // The validator is resolved only when get runs, so constructing this factory obtains no
  // AvailabilityValidator.
  private final Provider<AvailabilityValidator> validatorProvider;

  public PlpTmpFragmentModule_ProvidePlpAvailabilitySecondaryValidatorInterceptorFactory(
      PlpTmpFragmentModule module, Provider<AvailabilityValidator> validatorProvider) {
    this.module = module;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public AvailabilityValidationInterceptor get() {
    return providePlpAvailabilitySecondaryValidatorInterceptor(module, validatorProvider.get());
  }

  // Direct callers pass the module and validator themselves, bypassing both the stored module and
  // the Provider.
  public static AvailabilityValidationInterceptor providePlpAvailabilitySecondaryValidatorInterceptor(
      PlpTmpFragmentModule instance, AvailabilityValidator validator) {
    return Preconditions.d(instance.providePlpAvailabilitySecondaryValidatorInterceptor(validator));
  }
}
