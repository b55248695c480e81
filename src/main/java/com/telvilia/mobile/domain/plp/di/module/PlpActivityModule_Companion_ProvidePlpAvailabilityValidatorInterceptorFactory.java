/*
 * Supplies the AvailabilityValidationInterceptor under the ActivityScoped scope, with qualifier
 * metadata naming PlpAvailabilityValidatorInterceptor and PlpAvailabilityValidator. get resolves
 * an AvailabilityValidator, and the static method passes it to
 * PlpActivityModule.Companion.provideAvailabilityValidationInterceptor. The result is returned
 * through Preconditions.d.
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

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata({
    "com.telvilia.mobile.domain.plp.di.module.PlpAvailabilityValidatorInterceptor",
    "com.telvilia.mobile.domain.plp.di.module.PlpAvailabilityValidator"
})
@DaggerGenerated
public final class PlpActivityModule_Companion_ProvidePlpAvailabilityValidatorInterceptorFactory implements Factory<AvailabilityValidationInterceptor> {
  private Provider<AvailabilityValidator> validatorProvider;

  @Override
  public AvailabilityValidationInterceptor get() {
    return providePlpAvailabilityValidatorInterceptor(validatorProvider.get());
  }

  // Despite its name, the parameter holds a resolved AvailabilityValidator, not a Provider, so
  // callers pass the validator itself.
  public static AvailabilityValidationInterceptor providePlpAvailabilityValidatorInterceptor(
      AvailabilityValidator validatorProvider) {
    return Preconditions.d(PlpActivityModule.Companion.provideAvailabilityValidationInterceptor(validatorProvider));
  }
}
