/*
 * Builds BottomNudgeViewModel instances for Dagger. get() takes one value from each of the seven
 * providers and passes them to newInstance, which calls the view-model constructor with them in a
 * fixed order. Because newInstance is static, a caller that already holds the seven dependencies
 * can build the view model without any provider.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.nudge;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.SubscribeBottomNudgeUseCase;
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.UpdateBottomNudgeUseCase;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.foundation.arch.Publisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BottomNudgeViewModel_Factory implements Factory<BottomNudgeViewModel> {
  private Provider<SearchResultModel> modelProvider;

  private Provider<SubscribeBottomNudgeUseCase> subscribeUseCaseProvider;

  private Provider<UpdateBottomNudgeUseCase> updateUseCaseProvider;

  private Provider<SearchTrackingLogger> loggerProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  private Provider<Publisher> publisherProvider;

  private Provider<ExposurePresenter> presenterProvider;

  @Override
  public BottomNudgeViewModel get() {
    // The provider reads here follow the parameter order of newInstance. Each get() may return a
    // fresh or a shared instance, depending on how that provider is scoped.
    return newInstance(modelProvider.get(), subscribeUseCaseProvider.get(), updateUseCaseProvider.get(), loggerProvider.get(), wrapperProvider.get(), publisherProvider.get(), presenterProvider.get());
  }

  public static BottomNudgeViewModel newInstance(SearchResultModel model,
      SubscribeBottomNudgeUseCase subscribeUseCase, UpdateBottomNudgeUseCase updateUseCase,
      SearchTrackingLogger logger, CrashlyticsWrapper wrapper, Publisher publisher,
      ExposurePresenter presenter) {
    // Passes the arguments straight through in constructor order, with no defaults or checks added
    // here.
    return new BottomNudgeViewModel(model, subscribeUseCase, updateUseCase, logger, wrapper, publisher, presenter);
  }
}
