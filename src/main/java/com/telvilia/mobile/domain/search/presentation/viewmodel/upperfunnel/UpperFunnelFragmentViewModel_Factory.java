/*
 * Creates an `UpperFunnelFragmentViewModel` through its five-argument constructor. Each call to
 * `get()` asks all five providers for a value and hands the results straight to `newInstance`.
 * `newInstance` is the single place that calls the constructor.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.upperfunnel;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.di.provider.pickupwhereyouleft.PickUpWhereYouLeftUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.upperfunnel.UpperFunnelUseCaseProvider;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.stream.SimpleUIStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpperFunnelFragmentViewModel_Factory implements Factory<UpperFunnelFragmentViewModel> {
  private Provider<UpperFunnelUseCaseProvider> upperFunnelUseCaseProvider;

  private Provider<PickUpWhereYouLeftUseCaseProvider> pickUpWhereYouLeftUseCaseProvider;

  private Provider<SearchTrackingLogger> searchTrackingLogger;

  private Provider<CrashlyticsWrapper> crashlyticsWrapper;

  private Provider<SimpleUIStream> simpleUIStream;

  /**
   * Every call pulls a fresh value from each provider and builds a new view model, so no instance
   * is cached here. The argument order must match the constructor's parameter order.
   */
  @Override
  public UpperFunnelFragmentViewModel get() {
    return newInstance(upperFunnelUseCaseProvider.get(), pickUpWhereYouLeftUseCaseProvider.get(), searchTrackingLogger.get(), crashlyticsWrapper.get(), simpleUIStream.get());
  }

  /**
   * Passes its arguments through unchanged with no null checks. This lets a caller build the view
   * model from ready values without any providers.
   */
  public static UpperFunnelFragmentViewModel newInstance(
      UpperFunnelUseCaseProvider upperFunnelUseCaseProvider,
      PickUpWhereYouLeftUseCaseProvider pickUpWhereYouLeftUseCaseProvider,
      SearchTrackingLogger searchTrackingLogger, CrashlyticsWrapper crashlyticsWrapper,
      SimpleUIStream simpleUIStream) {
    return new UpperFunnelFragmentViewModel(upperFunnelUseCaseProvider, pickUpWhereYouLeftUseCaseProvider, searchTrackingLogger, crashlyticsWrapper, simpleUIStream);
  }
}
