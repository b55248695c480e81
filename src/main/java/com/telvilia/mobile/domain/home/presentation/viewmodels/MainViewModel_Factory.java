/*
 * Builds MainViewModel for Dagger from eighteen dependencies, each pulled from its own Provider
 * field and handed to the view model's constructor in a fixed order. get() is the path the
 * dependency graph takes: it asks every provider for an instance at call time, so each call yields
 * a new view model wired to whatever those providers return. newInstance performs the same
 * construction from ready-made arguments for callers that already hold the dependencies. The
 * provider fields are the only state, and get() reads all of them.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels;

import com.telvilia.mobile.common.domain.PreBuildGsonTypeAdapterUseCase;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.ImagePreloadTask;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.domain.usecase.ManageMainStateUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.PreloadSduiJsonUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.RequestHomeListUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.RequestIntentUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.SubscribeIntentUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.UpdateHomeListStateUseCase;
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository;
import com.telvilia.mobile.domain.mycoupang.common.domain.usecase.UpdateSelectedLanguageUseCase;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationAppStateHandler;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so nothing here caches the result, and every get() call constructs a
 * separate MainViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  // Field order matches the constructor's parameter order, and get() reads each field exactly once
  // per view model. Every field must hold a provider before get() runs, since each one is
  // dereferenced without a check.
  private Provider<ManageMainStateUseCase> manageMainStateUseCaseProvider;

  private Provider<RequestIntentUseCase> requestIntentUseCaseProvider;

  private Provider<SubscribeIntentUseCase> subscribeIntentUseCaseProvider;

  private Provider<RequestHomeListUseCase> requestHomeListUseCaseProvider;

  private Provider<UpdateHomeListStateUseCase> updateHomeListStateUseCaseProvider;

  private Provider<UpdateSelectedLanguageUseCase> updateSelectedLanguageUseCaseProvider;

  private Provider<PreBuildGsonTypeAdapterUseCase> preBuildGsonTypeAdapterUseCaseProvider;

  // This holds a Provider of TTILoggerProvider, so calling get() on it returns the
  // TTILoggerProvider object itself, not a further provider.
  private Provider<TTILoggerProvider> ttiLoggerProvider;

  private Provider<HomeDataStore> homeDataStoreProvider;

  private Provider<PushBehavior> pushBehaviorProvider;

  private Provider<NotificationAppStateHandler> notificationAppStateHandlerProvider;

  private Provider<ImagePreloadTask> imagePreloadTaskProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  // It follows the same naming as ttiLoggerProvider: this is a Provider whose get() yields a
  // LocaleBehaviorProvider.
  private Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  private Provider<ApplicationCodeDataSource> applicationCodeDataSourceProvider;

  private Provider<LoadIntroRepository> loadIntroRepositoryProvider;

  private Provider<AppLaunchLogger> appLaunchLoggerProvider;

  private Provider<PreloadSduiJsonUseCase> preloadSduiJsonUseCaseProvider;

  @Override
  public MainViewModel get() {
    // Providers are resolved left to right, one per argument, before the constructor runs. If any
    // of them throws, the exception propagates and no view model is built.
    return newInstance(manageMainStateUseCaseProvider.get(), requestIntentUseCaseProvider.get(), subscribeIntentUseCaseProvider.get(), requestHomeListUseCaseProvider.get(), updateHomeListStateUseCaseProvider.get(), updateSelectedLanguageUseCaseProvider.get(), preBuildGsonTypeAdapterUseCaseProvider.get(), ttiLoggerProvider.get(), homeDataStoreProvider.get(), pushBehaviorProvider.get(), notificationAppStateHandlerProvider.get(), imagePreloadTaskProvider.get(), crashlyticsWrapperProvider.get(), localeBehaviorProvider.get(), applicationCodeDataSourceProvider.get(), loadIntroRepositoryProvider.get(), appLaunchLoggerProvider.get(), preloadSduiJsonUseCaseProvider.get());
  }

  // Forwards its eighteen arguments unchanged and in the same order, with no null checks of its
  // own. This lets a caller build the view model directly, without going through the provider
  // fields.
  public static MainViewModel newInstance(ManageMainStateUseCase manageMainStateUseCase,
      RequestIntentUseCase requestIntentUseCase, SubscribeIntentUseCase subscribeIntentUseCase,
      RequestHomeListUseCase requestHomeListUseCase,
      UpdateHomeListStateUseCase updateHomeListStateUseCase,
      UpdateSelectedLanguageUseCase updateSelectedLanguageUseCase,
      PreBuildGsonTypeAdapterUseCase preBuildGsonTypeAdapterUseCase,
      TTILoggerProvider ttiLoggerProvider, HomeDataStore homeDataStore, PushBehavior pushBehavior,
      NotificationAppStateHandler notificationAppStateHandler, ImagePreloadTask imagePreloadTask,
      CrashlyticsWrapper crashlyticsWrapper, LocaleBehaviorProvider localeBehaviorProvider,
      ApplicationCodeDataSource applicationCodeDataSource,
      LoadIntroRepository loadIntroRepository, AppLaunchLogger appLaunchLogger,
      PreloadSduiJsonUseCase preloadSduiJsonUseCase) {
    return new MainViewModel(manageMainStateUseCase, requestIntentUseCase, subscribeIntentUseCase, requestHomeListUseCase, updateHomeListStateUseCase, updateSelectedLanguageUseCase, preBuildGsonTypeAdapterUseCase, ttiLoggerProvider, homeDataStore, pushBehavior, notificationAppStateHandler, imagePreloadTask, crashlyticsWrapper, localeBehaviorProvider, applicationCodeDataSource, loadIntroRepository, appLaunchLogger, preloadSduiJsonUseCase);
  }
}
