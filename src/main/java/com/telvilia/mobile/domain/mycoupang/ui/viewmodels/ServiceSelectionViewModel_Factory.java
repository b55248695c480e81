/*
 * Dagger factory for the service-selection view model. It holds ten providers: language and region
 * updates, market switch, consent and global-login checks, batch account-market update, device
 * user, region behaviour, account lookup and intro logging. get() asks each provider for a value
 * on every call and passes the values by position to newInstance, which calls the constructor. The
 * argument order must therefore match the constructor's parameter order.
 */
package com.telvilia.mobile.domain.mycoupang.ui.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger;
import com.telvilia.mobile.domain.mycoupang.common.domain.usecase.UpdateSelectedLanguageUseCase;
import com.telvilia.mobile.domain.mycoupang.domain.usecase.UpdateSelectedRegionUseCase;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.BatchUpdateAccountMarketUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.consent.domain.CheckConsentUseCase;
import com.telvilia.mobile.platform.member.consent.domain.GlobalLoginCheckUseCase;
import com.telvilia.mobile.platform.member.marketswitch.domain.MarketSwitchUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceSelectionViewModel_Factory implements Factory<ServiceSelectionViewModel> {
  /**
   * The provider fields are read only by get(), each once per call, in declaration order.
   */
  private Provider<UpdateSelectedLanguageUseCase> updateSelectedLanguageUseCaseProvider;

  private Provider<UpdateSelectedRegionUseCase> updateSelectedRegionUseCaseProvider;

  private Provider<MarketSwitchUseCase> marketSwitchUseCaseProvider;

  private Provider<CheckConsentUseCase> checkConsentUseCaseProvider;

  private Provider<GlobalLoginCheckUseCase> globalLoginCheckUseCaseProvider;

  private Provider<BatchUpdateAccountMarketUseCase> batchUpdateAccountMarketUseCaseProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private Provider<IntroLogger> introLoggerProvider;

  @Override
  public ServiceSelectionViewModel get() {
    return newInstance(updateSelectedLanguageUseCaseProvider.get(), updateSelectedRegionUseCaseProvider.get(), marketSwitchUseCaseProvider.get(), checkConsentUseCaseProvider.get(), globalLoginCheckUseCaseProvider.get(), batchUpdateAccountMarketUseCaseProvider.get(), deviceUserProvider.get(), regionBehaviorProvider.get(), getAccountsUseCaseProvider.get(), introLoggerProvider.get());
  }

  /**
   * Builds the view model from ready-made dependencies without going through the providers; get()
   * also ends here.
   */
  public static ServiceSelectionViewModel newInstance(
      UpdateSelectedLanguageUseCase updateSelectedLanguageUseCase,
      UpdateSelectedRegionUseCase updateSelectedRegionUseCase,
      MarketSwitchUseCase marketSwitchUseCase, CheckConsentUseCase checkConsentUseCase,
      GlobalLoginCheckUseCase globalLoginCheckUseCase,
      BatchUpdateAccountMarketUseCase batchUpdateAccountMarketUseCase, DeviceUser deviceUser,
      RegionBehaviorProvider regionBehaviorProvider, GetAccountsUseCase getAccountsUseCase,
      IntroLogger introLogger) {
    return new ServiceSelectionViewModel(updateSelectedLanguageUseCase, updateSelectedRegionUseCase, marketSwitchUseCase, checkConsentUseCase, globalLoginCheckUseCase, batchUpdateAccountMarketUseCase, deviceUser, regionBehaviorProvider, getAccountsUseCase, introLogger);
  }
}
