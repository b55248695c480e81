/*
 * Creates SplashNudgeUseCaseProviderImpl by constructor injection from nineteen dependencies.
 * These cover local nudge storage, URL and link handling, networking, push, member and account
 * repositories, session and app-start data, logging, shared preferences, a time source and snooze
 * state. get() reads every provider once per call, in field order, and passes the values to
 * newInstance. newInstance calls the constructor with the same order. The factory holds no
 * instance, so each get() yields a new SplashNudgeUseCaseProviderImpl.
 */
package com.telvilia.mobile.domain.home.di.provider;

import com.telvilia.mobile.common.domain.member.EasyLoginRegistrationUserIntendedSuppressRepository;
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.session.AppSessionProvider;
import com.telvilia.mobile.common.startup.ApplicationStartDataSource;
import com.telvilia.mobile.domain.home.common.data.repository.NudgeSnoozeRepository;
import com.telvilia.mobile.domain.home.common.domain.repository.HomeLingoRepository;
import com.telvilia.mobile.domain.home.common.splash.PromotionNudgeClientStateReadOnlyRepository;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger;
import com.telvilia.mobile.domain.home.monitoring.logger.NudgeCacheLogger;
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.SplashNudgeLocalDataSource;
import com.telvilia.mobile.domain.home.util.EpochSecondProvider;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashNudgeUseCaseProviderImpl_Factory implements Factory<SplashNudgeUseCaseProviderImpl> {
  /**
   * The nineteen fields map one to one onto the constructor parameters. Adding or removing a
   * dependency means changing the field list, the get() argument list and the newInstance
   * signature together.
   */
  private Provider<SplashNudgeLocalDataSource> splashNudgeLocalDataSourceProvider;

  private Provider<HomeUrlProvider> homeUrlProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<PushBehavior> pushBehaviorProvider;

  private Provider<ApiErrorLogger> apiErrorLoggerProvider;

  /**
   * HomeSectionLogger here is the type produced by the ProvideHomeSectionLoggerFactory. That
   * factory's ViewModelScoped metadata differs from this factory's empty scope metadata.
   */
  private Provider<HomeSectionLogger> homeSectionLoggerProvider;

  private Provider<LinkParser> linkParserProvider;

  /**
   * Only the read-only view of the promotion nudge client state is requested, so this provider
   * reads that state through a read-only type.
   */
  private Provider<PromotionNudgeClientStateReadOnlyRepository> promotionNudgeClientStateReadOnlyRepositoryProvider;

  private Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private Provider<BiometricAccountRepository> biometricAccountRepositoryProvider;

  private Provider<HomeLingoRepository> homeLingoRepositoryProvider;

  private Provider<ApplicationStartDataSource> applicationStartDataSourceProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<AppSessionProvider> appSessionProviderProvider;

  private Provider<NudgeCacheLogger> nudgeCacheLoggerProvider;

  private Provider<HomeSharedPreference> homeSharedPreferenceProvider;

  /**
   * EpochSecondProvider is injected, so time values reach the provider through this dependency.
   * Tests can supply a fixed clock here.
   */
  private Provider<EpochSecondProvider> epochSecondProviderProvider;

  private Provider<NudgeSnoozeRepository> nudgeSnoozeRepositoryProvider;

  /**
   * The parameter and field are named easyLoginSuppressRepository, a shorter name than the type
   * EasyLoginRegistrationUserIntendedSuppressRepository.
   */
  private Provider<EasyLoginRegistrationUserIntendedSuppressRepository> easyLoginSuppressRepositoryProvider;

  @Override
  public SplashNudgeUseCaseProviderImpl get() {
    // The arguments are evaluated left to right, so splashNudgeLocalDataSourceProvider is read
    // first and easyLoginSuppressRepositoryProvider last. Any provider that builds its value on
    // demand does so in this order.
    return newInstance(splashNudgeLocalDataSourceProvider.get(), homeUrlProvider.get(), coupangNetworkProvider.get(), pushBehaviorProvider.get(), apiErrorLoggerProvider.get(), homeSectionLoggerProvider.get(), linkParserProvider.get(), promotionNudgeClientStateReadOnlyRepositoryProvider.get(), multiAccountsRepositoryProvider.get(), biometricAccountRepositoryProvider.get(), homeLingoRepositoryProvider.get(), applicationStartDataSourceProvider.get(), memberManagerProvider.get(), appSessionProviderProvider.get(), nudgeCacheLoggerProvider.get(), homeSharedPreferenceProvider.get(), epochSecondProviderProvider.get(), nudgeSnoozeRepositoryProvider.get(), easyLoginSuppressRepositoryProvider.get());
  }

  /**
   * Callers that already hold all nineteen values, such as tests, can call this directly.
   */
  public static SplashNudgeUseCaseProviderImpl newInstance(
      SplashNudgeLocalDataSource splashNudgeLocalDataSource, HomeUrlProvider homeUrlProvider,
      CoupangNetwork coupangNetwork, PushBehavior pushBehavior, ApiErrorLogger apiErrorLogger,
      HomeSectionLogger homeSectionLogger, LinkParser linkParser,
      PromotionNudgeClientStateReadOnlyRepository promotionNudgeClientStateReadOnlyRepository,
      MultiAccountsRepository multiAccountsRepository,
      BiometricAccountRepository biometricAccountRepository, HomeLingoRepository homeLingoRepository,
      ApplicationStartDataSource applicationStartDataSource, MemberManager memberManager,
      AppSessionProvider appSessionProvider, NudgeCacheLogger nudgeCacheLogger,
      HomeSharedPreference homeSharedPreference, EpochSecondProvider epochSecondProvider,
      NudgeSnoozeRepository nudgeSnoozeRepository,
      EasyLoginRegistrationUserIntendedSuppressRepository easyLoginSuppressRepository) {
    // Several parameters share broad roles, such as the three repositories from the member
    // packages. The constructor's parameter order must match this list exactly, and the compiler
    // catches a mismatch only where the types differ.
    return new SplashNudgeUseCaseProviderImpl(splashNudgeLocalDataSource, homeUrlProvider, coupangNetwork, pushBehavior, apiErrorLogger, homeSectionLogger, linkParser, promotionNudgeClientStateReadOnlyRepository, multiAccountsRepository, biometricAccountRepository, homeLingoRepository, applicationStartDataSource, memberManager, appSessionProvider, nudgeCacheLogger, homeSharedPreference, epochSecondProvider, nudgeSnoozeRepository, easyLoginSuppressRepository);
  }
}
