/*
 * Assembles RequestPromotionNudgeUseCaseImpl for Dagger from sixteen dependencies, each held
 * behind its own provider field. The get method resolves all sixteen providers in field order and
 * forwards the results to the static newInstance. newInstance passes them unchanged, in the same
 * order, to the implementation's constructor. The dependencies cover nudge storage and snooze
 * state, URL and link handling, push behavior, account, biometric and member data, session and
 * startup state, shared preferences, a HomeLingoRepository, logging and an epoch-second clock. No
 * state is shared between calls, and each get yields a new object.
 */
package com.telvilia.mobile.domain.home.domain.usecase.splash;

import com.telvilia.mobile.common.domain.member.EasyLoginRegistrationUserIntendedSuppressRepository;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.session.AppSessionProvider;
import com.telvilia.mobile.common.startup.ApplicationStartDataSource;
import com.telvilia.mobile.domain.home.common.data.repository.NudgeSnoozeRepository;
import com.telvilia.mobile.domain.home.common.domain.repository.HomeLingoRepository;
import com.telvilia.mobile.domain.home.common.splash.PromotionNudgeClientStateReadOnlyRepository;
import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepository;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider;
import com.telvilia.mobile.domain.home.monitoring.logger.NudgeCacheLogger;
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
public final class RequestPromotionNudgeUseCaseImpl_Factory implements Factory<RequestPromotionNudgeUseCaseImpl> {
  private Provider<SplashNudgeRepository> splashNudgeRepositoryProvider;

  private Provider<HomeUrlProvider> homeUrlProviderProvider;

  private Provider<PushBehavior> pushBehaviorProvider;

  private Provider<LinkParser> linkParserProvider;

  /**
   * Yields the read-only client-state repository that newInstance receives as
   * promotionNudgeClientStateRepository; the field and the parameter have different names but the
   * same type.
   */
  private Provider<PromotionNudgeClientStateReadOnlyRepository> promotionNudgeClientStateProvider;

  private Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private Provider<BiometricAccountRepository> biometricAccountRepositoryProvider;

  private Provider<HomeLingoRepository> homeLingoRepositoryProvider;

  private Provider<ApplicationStartDataSource> applicationStartDataSourceProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<AppSessionProvider> appSessionProviderProvider;

  private Provider<NudgeCacheLogger> nudgeCacheLoggerProvider;

  private Provider<HomeSharedPreference> homeSharedPreferenceProvider;

  /**
   * get on this provider returns the EpochSecondProvider object, not a timestamp, so the use case
   * receives a clock rather than a time fixed when it was constructed.
   */
  private Provider<EpochSecondProvider> epochSecondProviderProvider;

  private Provider<NudgeSnoozeRepository> nudgeSnoozeRepositoryProvider;

  /**
   * Supplies the suppress repository that is passed last to the constructor;
   * UpdatePromotionNudgeUseCaseImpl_Factory also requires this type.
   */
  private Provider<EasyLoginRegistrationUserIntendedSuppressRepository> easyLoginSuppressRepositoryProvider;

  /**
   * Lets callers build the use case directly from resolved objects without going through the
   * providers. The sixteen parameters must stay in the constructor's order, so adding a dependency
   * means changing this signature, the constructor call and get together.
   */
  public static RequestPromotionNudgeUseCaseImpl newInstance(
      SplashNudgeRepository splashNudgeRepository, HomeUrlProvider homeUrlProvider,
      PushBehavior pushBehavior, LinkParser linkParser,
      PromotionNudgeClientStateReadOnlyRepository promotionNudgeClientStateRepository,
      MultiAccountsRepository multiAccountsRepository,
      BiometricAccountRepository biometricAccountRepository,
      HomeLingoRepository homeLingoRepository,
      ApplicationStartDataSource applicationStartDataSource, MemberManager memberManager,
      AppSessionProvider appSessionProvider, NudgeCacheLogger nudgeCacheLogger,
      HomeSharedPreference homeSharedPreference, EpochSecondProvider epochSecondProvider,
      NudgeSnoozeRepository nudgeSnoozeRepository,
      EasyLoginRegistrationUserIntendedSuppressRepository easyLoginSuppressRepository) {
    return new RequestPromotionNudgeUseCaseImpl(splashNudgeRepository, homeUrlProvider, pushBehavior, linkParser, promotionNudgeClientStateRepository, multiAccountsRepository, biometricAccountRepository, homeLingoRepository, applicationStartDataSource, memberManager, appSessionProvider, nudgeCacheLogger, homeSharedPreference, epochSecondProvider, nudgeSnoozeRepository, easyLoginSuppressRepository);
  }

  @Override
  public RequestPromotionNudgeUseCaseImpl get() {
    // Calls each provider's get once, left to right in field order, then delegates to newInstance;
    // if a provider throws, creation stops before any use case exists.
    return newInstance(splashNudgeRepositoryProvider.get(), homeUrlProviderProvider.get(), pushBehaviorProvider.get(), linkParserProvider.get(), promotionNudgeClientStateProvider.get(), multiAccountsRepositoryProvider.get(), biometricAccountRepositoryProvider.get(), homeLingoRepositoryProvider.get(), applicationStartDataSourceProvider.get(), memberManagerProvider.get(), appSessionProviderProvider.get(), nudgeCacheLoggerProvider.get(), homeSharedPreferenceProvider.get(), epochSecondProviderProvider.get(), nudgeSnoozeRepositoryProvider.get(), easyLoginSuppressRepositoryProvider.get());
  }
}
