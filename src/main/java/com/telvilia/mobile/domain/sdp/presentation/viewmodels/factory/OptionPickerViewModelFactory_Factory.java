/*
 * Supplies OptionPickerViewModelFactory through Dagger's Factory interface from a
 * CrashlyticsWrapper, a GetProductDetailUseCase, an Interceptor and an ExposurePresenter. Its
 * metadata records the NoMessageProgress qualifier among the bindings it depends on.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase;
import com.telvilia.mobile.network.core.callback.Interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.sdp.di.module.NoMessageProgress")
@DaggerGenerated
public final class OptionPickerViewModelFactory_Factory implements Factory<OptionPickerViewModelFactory> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<GetProductDetailUseCase> getProductDetailUseCaseProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<ExposurePresenter> exposurePresenterProvider;

  @Override
  public OptionPickerViewModelFactory get() {
    // Resolves all four providers in declaration order on each call and builds a new factory each
    // time, without caching.
    return newInstance(crashlyticsWrapperProvider.get(), getProductDetailUseCaseProvider.get(), interceptorProvider.get(), exposurePresenterProvider.get());
  }

  /**
   * Takes already-resolved dependencies in the same order as get and forwards them positionally to
   * the constructor.
   */
  public static OptionPickerViewModelFactory newInstance(
      CrashlyticsWrapper crashlyticsWrapper, GetProductDetailUseCase getProductDetailUseCase,
      Interceptor interceptor, ExposurePresenter exposurePresenter) {
    return new OptionPickerViewModelFactory(crashlyticsWrapper, getProductDetailUseCase, interceptor, exposurePresenter);
  }
}
