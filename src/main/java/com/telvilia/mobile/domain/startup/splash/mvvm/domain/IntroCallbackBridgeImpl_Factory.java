/*
 * Supplies IntroCallbackBridgeImpl objects for Dagger. It stores five providers: the app execute
 * type, the intro interactor, the messaging token updater, the app start info repository and the
 * splash theme repository. get() resolves each in that order and forwards them through newInstance
 * to the bridge constructor. So the bridge is built with access to both the intro interactor and
 * the repositories it may update.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import com.telvilia.mobile.common.appexecutetype.AppExecuteType;
import com.telvilia.mobile.domain.notification.interfaces.module.MessagingTokenUpdater;
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroInteractor;
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.AppStartInfoRepository;
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.SplashThemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroCallbackBridgeImpl_Factory implements Factory<IntroCallbackBridgeImpl> {
  /**
   * Provides an AppExecuteType value itself, not a provider of one like the other startup
   * factories use.
   */
  private final Provider<AppExecuteType> appExecuteTypeProvider;

  private final Provider<IntroInteractor> introInteractorProvider;

  private final Provider<MessagingTokenUpdater> messagingTokenUpdaterProvider;

  private final Provider<AppStartInfoRepository> appStartInfoRepositoryProvider;

  private final Provider<SplashThemeRepository> splashThemeRepositoryProvider;

  public IntroCallbackBridgeImpl_Factory(Provider<AppExecuteType> appExecuteTypeProvider,
      Provider<IntroInteractor> introInteractorProvider,
      Provider<MessagingTokenUpdater> messagingTokenUpdaterProvider,
      Provider<AppStartInfoRepository> appStartInfoRepositoryProvider,
      Provider<SplashThemeRepository> splashThemeRepositoryProvider) {
    this.appExecuteTypeProvider = appExecuteTypeProvider;
    this.introInteractorProvider = introInteractorProvider;
    this.messagingTokenUpdaterProvider = messagingTokenUpdaterProvider;
    this.appStartInfoRepositoryProvider = appStartInfoRepositoryProvider;
    this.splashThemeRepositoryProvider = splashThemeRepositoryProvider;
  }

  @Override
  public IntroCallbackBridgeImpl get() {
    // Provider calls run left to right, starting with the app execute type. Every call constructs
    // a new bridge, so any emitter set on one bridge is not seen by another.
    return newInstance(appExecuteTypeProvider.get(), introInteractorProvider.get(), messagingTokenUpdaterProvider.get(), appStartInfoRepositoryProvider.get(), splashThemeRepositoryProvider.get());
  }

  /**
   * Static, so a bridge can be built from dependencies passed in by hand. Argument order must
   * match the constructor.
   */
  public static IntroCallbackBridgeImpl newInstance(AppExecuteType appExecuteType,
      IntroInteractor introInteractor, MessagingTokenUpdater messagingTokenUpdater,
      AppStartInfoRepository appStartInfoRepository,
      SplashThemeRepository splashThemeRepository) {
    return new IntroCallbackBridgeImpl(appExecuteType, introInteractor, messagingTokenUpdater, appStartInfoRepository, splashThemeRepository);
  }
}
