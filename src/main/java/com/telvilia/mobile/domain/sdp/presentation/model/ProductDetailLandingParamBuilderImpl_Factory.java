/*
 * Dagger factory that assembles ProductDetailLandingParamBuilderImpl from seven dependencies. get
 * pulls one value from each provider, casts it to its dependency type and hands all seven to
 * newInstance, which calls the constructor directly. Because newInstance is static, code can also
 * build the object without going through providers.
 */
package com.telvilia.mobile.domain.sdp.presentation.model;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.sdp.business.utnudge.UTNudgeExposureConditionRepository;
import com.telvilia.mobile.domain.sdp.data.repository.WowTwoPriceRepository;
import com.telvilia.mobile.domain.sdp.domain.GetAutoTranslateReviewUseCase;
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider;
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailLandingParamBuilderImpl_Factory implements Factory<ProductDetailLandingParamBuilderImpl> {
  /**
   * The providers are raw, so each value comes back as Object and needs its cast in get. Each
   * provider field feeds exactly one constructor argument.
   */
  private Provider coupangNetworkProvider;

  private Provider currencyBehaviorProvider;

  private Provider wowTwoPriceRepositoryProvider;

  private Provider autoTranslateReviewUseCaseProvider;

  private Provider multiAccountsLocalDataSourceProvider;

  private Provider biometricAccountRepositoryProvider;

  private Provider utNudgeExposureConditionRepositoryProvider;

  @Override
  public ProductDetailLandingParamBuilderImpl get() {
    // Each call queries every provider and creates a new builder. The arguments follow the
    // constructor's parameter order, and a provider bound to the wrong type fails here with a
    // ClassCastException.
    return newInstance((CoupangNetwork) coupangNetworkProvider.get(), (CurrencyBehaviorProvider) currencyBehaviorProvider.get(), (WowTwoPriceRepository) wowTwoPriceRepositoryProvider.get(), (GetAutoTranslateReviewUseCase) autoTranslateReviewUseCaseProvider.get(), (MultiAccountsLocalDataSource) multiAccountsLocalDataSourceProvider.get(), (BiometricAccountRepository) biometricAccountRepositoryProvider.get(), (UTNudgeExposureConditionRepository) utNudgeExposureConditionRepositoryProvider.get());
  }

  /**
   * The argument order here must match the constructor of ProductDetailLandingParamBuilderImpl,
   * since the parameters are passed by position.
   */
  public static ProductDetailLandingParamBuilderImpl newInstance(CoupangNetwork coupangNetwork,
      CurrencyBehaviorProvider currencyBehaviorProvider,
      WowTwoPriceRepository wowTwoPriceRepository,
      GetAutoTranslateReviewUseCase getAutoTranslateReviewUseCase,
      MultiAccountsLocalDataSource multiAccountsLocalDataSource,
      BiometricAccountRepository biometricAccountRepository,
      UTNudgeExposureConditionRepository utNudgeExposureConditionRepository) {
    return new ProductDetailLandingParamBuilderImpl(coupangNetwork, currencyBehaviorProvider, wowTwoPriceRepository, getAutoTranslateReviewUseCase, multiAccountsLocalDataSource, biometricAccountRepository, utNudgeExposureConditionRepository);
  }
}
