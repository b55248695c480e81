/*
 * Creates a RluxHomeViewModel with no caller arguments, so it implements the plain Factory
 * interface and every constructor value, including the SavedStateHandle, comes from a provider.
 * get resolves fifteen providers in constructor order and wraps a sixteenth in a memoizing Lazy.
 * It then passes all sixteen values to the static newInstance, which only calls the constructor.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.domain.home.common.domain.usecase.LoadSplashScreenUseCase;
import com.telvilia.mobile.domain.home.common.domain.usecase.RequestCartCountUseCase;
import com.telvilia.mobile.domain.home.common.module.IHomeLogger;
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestLiteConfigurationUseCase;
import com.telvilia.mobile.domain.plp.common.RluxSharedPref;
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.LoadRluxHomeListUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.RequestSearchUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.RluxLoadHomeFilterUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.RluxLoadNextPageUseCase;
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The two qualifier names in the metadata mark some of the injected bindings, so those parameters
 * resolve against qualified bindings only.
 */
@ScopeMetadata
@QualifierMetadata({"com.telvilia.mobile.domain.plp.di.module.RluxViewModelScope", "com.telvilia.mobile.domain.plp.di.module.RluxHomeLatencyTracker"})
@DaggerGenerated
public final class RluxHomeViewModel_Factory implements Factory<RluxHomeViewModel> {
  // SavedStateHandle is injected like any other dependency, so the graph using this factory must
  // offer a binding for it.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<LoadRluxHomeListUseCase> loadRluxHomeListUseCaseProvider;

  private Provider<RequestLiteConfigurationUseCase> requestLiteConfigurationUseCaseProvider;

  private Provider<RequestCartCountUseCase> requestCartCountUseCaseProvider;

  private Provider<LoadSplashScreenUseCase> loadSplashScreenUseCaseProvider;

  private Provider<RluxLoadHomeFilterUseCase> rluxLoadHomeFilterUseCaseProvider;

  private Provider<RequestSearchUseCase> requestSearchUseCaseProvider;

  private Provider<RluxLoadNextPageUseCase> rluxLoadNextPageUseCaseProvider;

  private Provider<ChangeViewTypeUseCase> changeViewTypeUseCaseProvider;

  private Provider<LatencyInteractor> latencyInteractorProvider;

  private Provider<IHomeLogger> homeLoggerProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<PlpSharePageUrlParamsBuilder> plpSharePageUrlParamsBuilderProvider;

  private Provider<RluxSharedPref> rluxSharedPrefProvider;

  // Its value type is TTILoggerProvider, so get passes that object itself to the view model, not
  // anything obtained from it.
  private Provider<TTILoggerProvider> ttiLoggerProvider;

  // This provider is never resolved directly; get only wraps it, so the dependency behind it is
  // not built when the view model is created.
  private Provider lazyProvider;

  @Override
  public RluxHomeViewModel get() {
    // DoubleCheck.lazy returns a Lazy that calls lazyProvider.get() on its first get() and returns
    // the cached result afterwards. A new Lazy is made on each call, so two view models from this
    // factory each trigger at most one lazyProvider.get() of their own.
    return newInstance(savedStateHandleProvider.get(), loadRluxHomeListUseCaseProvider.get(), requestLiteConfigurationUseCaseProvider.get(), requestCartCountUseCaseProvider.get(), loadSplashScreenUseCaseProvider.get(), rluxLoadHomeFilterUseCaseProvider.get(), requestSearchUseCaseProvider.get(), rluxLoadNextPageUseCaseProvider.get(), changeViewTypeUseCaseProvider.get(), latencyInteractorProvider.get(), homeLoggerProvider.get(), deviceUserProvider.get(), plpSharePageUrlParamsBuilderProvider.get(), rluxSharedPrefProvider.get(), ttiLoggerProvider.get(), DoubleCheck.lazy(lazyProvider));
  }

  // Accepts the Lazy itself rather than its value, so code building the view model directly can
  // defer or substitute that dependency.
  public static RluxHomeViewModel newInstance(SavedStateHandle savedStateHandle,
      LoadRluxHomeListUseCase loadRluxHomeListUseCase,
      RequestLiteConfigurationUseCase requestLiteConfigurationUseCase,
      RequestCartCountUseCase requestCartCountUseCase,
      LoadSplashScreenUseCase loadSplashScreenUseCase,
      RluxLoadHomeFilterUseCase rluxLoadHomeFilterUseCase, RequestSearchUseCase requestSearchUseCase,
      RluxLoadNextPageUseCase rluxLoadNextPageUseCase,
      ChangeViewTypeUseCase changeViewTypeUseCase, LatencyInteractor latencyInteractor,
      IHomeLogger homeLogger, DeviceUser deviceUser,
      PlpSharePageUrlParamsBuilder plpSharePageUrlParamsBuilder, RluxSharedPref rluxSharedPref,
      TTILoggerProvider ttiLoggerProvider, Lazy lazy) {
    return new RluxHomeViewModel(savedStateHandle, loadRluxHomeListUseCase, requestLiteConfigurationUseCase, requestCartCountUseCase, loadSplashScreenUseCase, rluxLoadHomeFilterUseCase, requestSearchUseCase, rluxLoadNextPageUseCase, changeViewTypeUseCase, latencyInteractor, homeLogger, deviceUser, plpSharePageUrlParamsBuilder, rluxSharedPref, ttiLoggerProvider, lazy);
  }
}
