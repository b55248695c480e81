/*
 * Supplies the EcommerceAbnormalApiValidationInterceptor that is bound under the
 * PlpApiSecondaryValidator qualifier. The PlpTmpFragmentModule instance builds it from an
 * EcommerceAbnormalApiValidatorProvider. get resolves that provider on each call and passes it,
 * with the stored module, to the static method.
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

@DaggerGenerated
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata("com.telvilia.mobile.domain.plp.di.module.PlpApiSecondaryValidator")
public final class PlpTmpFragmentModule_ProvidePlpApiSecondaryValidatorFactory implements Factory<EcommerceAbnormalApiValidationInterceptor> {
  private final PlpTmpFragmentModule module;

  /**
   * This is a Provider of an EcommerceAbnormalApiValidatorProvider, hence the doubled name. It is
   * read inside get, not in the constructor.
   */
  private final Provider<EcommerceAbnormalApiValidatorProvider> providerProvider;

  public PlpTmpFragmentModule_ProvidePlpApiSecondaryValidatorFactory(PlpTmpFragmentModule module,
      Provider<EcommerceAbnormalApiValidatorProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public EcommerceAbnormalApiValidationInterceptor get() {
    return providePlpApiSecondaryValidator(module, providerProvider.get());
  }

  /**
   * The module instance is an argument here, so the interceptor can be built outside Dagger from
   * any module object and provider pair.
   */
  public static EcommerceAbnormalApiValidationInterceptor providePlpApiSecondaryValidator(
      PlpTmpFragmentModule instance, EcommerceAbnormalApiValidatorProvider provider) {
    return Preconditions.d(instance.providePlpApiSecondaryValidator(provider));
  }
}
