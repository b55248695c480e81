/*
 * Builds the IntroCallbackBridge for a ViewModel from five dependencies: a SavedStateHandle, the
 * IntroInteractor, a MessagingTokenUpdater, and repositories for app-start info and the splash
 * theme. get() reads each provider in argument order and passes the values to the companion's
 * provideIntroCallbackBridge, whose result goes through Preconditions.d. The ViewModelScoped
 * metadata means the component keeps one bridge per ViewModel component and shares it with
 * everything else injected into that ViewModel.
 */
package com.telvilia.mobile.domain.intro.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.notification.interfaces.module.MessagingTokenUpdater;
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroInteractor;
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.AppStartInfoRepository;
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.SplashThemeRepository;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.IntroCallbackBridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class IntroViewModelModule_Companion_ProvideIntroCallbackBridgeFactory implements Factory<IntroCallbackBridge> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The interactor's own factory is also ViewModel-scoped. The bridge and any other consumer
   * inside the same ViewModel component therefore share one interactor.
   */
  private Provider<IntroInteractor> introInteractorProvider;

  private Provider<MessagingTokenUpdater> messagingTokenUpdaterProvider;

  private Provider<AppStartInfoRepository> appStartInfoRepositoryProvider;

  private Provider<SplashThemeRepository> splashThemeRepositoryProvider;

  @Override
  public IntroCallbackBridge get() {
    return provideIntroCallbackBridge(savedStateHandleProvider.get(), introInteractorProvider.get(), messagingTokenUpdaterProvider.get(), appStartInfoRepositoryProvider.get(), splashThemeRepositoryProvider.get());
  }

  /**
   * The arguments keep the order of the companion method. All five types differ, so passing them
   * in the wrong order fails to compile.
   */
  public static IntroCallbackBridge provideIntroCallbackBridge(SavedStateHandle savedStateHandle,
      IntroInteractor introInteractor, MessagingTokenUpdater messagingTokenUpdater,
      AppStartInfoRepository appStartInfoRepository, SplashThemeRepository splashThemeRepository) {
    return Preconditions.d(IntroViewModelModule.Companion.provideIntroCallbackBridge(savedStateHandle, introInteractor, messagingTokenUpdater, appStartInfoRepository, splashThemeRepository));
  }
}
