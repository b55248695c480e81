/*
 * Builds SearchFilterViewModel for Dagger: get() asks each of its twenty providers for one
 * instance, casts it to the matching parameter type and hands all of them to newInstance, which
 * calls the constructor in the same order. The fields are raw Provider, so types are checked only
 * by those casts at run time. Five providers yield a Publisher, and only their position in the
 * argument list tells them apart.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.filter;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.commonlist.CommonListUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.filter.SearchFilterUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.viewtype.ViewTypeUseCaseProvider;
import com.telvilia.mobile.domain.search.monitoring.logger.filter.SearchFilterLogger;
import com.telvilia.mobile.domain.search.presentation.stream.ProgressBarEventUIStream;
import com.telvilia.mobile.domain.search.presentation.stream.SearchResultHeaderViewStateStream;
import com.telvilia.mobile.domain.search.presentation.view.filter.ResultShortcutBehavior;
import com.telvilia.mobile.foundation.arch.Publisher;
import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.foundation.arch.Subscriber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty qualifier and scope metadata record that no constructor parameter carries a qualifier
 * and that the binding has no scope, so every get() call yields a fresh view model.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SearchFilterViewModel_Factory implements Factory<SearchFilterViewModel> {
  /**
   * Each field supplies one constructor argument, and the field order follows the newInstance
   * parameter order, which keeps get() easy to check against the constructor.
   */
  private Provider useCaseProvider;

  private Provider crashlyticsWrapper;

  private Provider referrerStore;

  private Provider searchResultModel;

  private Provider searchFilterRepository;

  /**
   * eventPublisher, stateEventPublisher, loadingPublisher, headerPublisher and filterPublisher are
   * all cast to Publisher, so swapping two of them in get() still compiles but wires the wrong
   * stream into the view model.
   */
  private Provider eventPublisher;

  private Provider stateEventPublisher;

  private Provider loadingPublisher;

  private Provider headerPublisher;

  private Provider progressBarEventStream;

  private Provider viewTypeUseCaseProvider;

  private Provider headerViewStateStream;

  private Provider commonListUseCaseProvider;

  private Provider searchInfoRepository;

  private Provider filterPublisher;

  private Provider searchFilterLogger;

  private Provider subscriber;

  /**
   * SearchTagTypeValidator is declared in this same package, so it needs no import.
   */
  private Provider searchTagTypeValidator;

  private Provider resultShortcutBehavior;

  private Provider schedulerProvider;

  /**
   * Calls get() on every provider once per invocation and caches nothing; a provider whose object
   * does not match its cast fails here with ClassCastException before the view model is built.
   */
  @Override
  public SearchFilterViewModel get() {
    return newInstance((SearchFilterUseCaseProvider) useCaseProvider.get(), (CrashlyticsWrapper) crashlyticsWrapper.get(), (ReferrerStore) referrerStore.get(), (SearchResultModel) searchResultModel.get(), (SearchFilterRepository) searchFilterRepository.get(), (Publisher) eventPublisher.get(), (Publisher) stateEventPublisher.get(), (Publisher) loadingPublisher.get(), (Publisher) headerPublisher.get(), (ProgressBarEventUIStream) progressBarEventStream.get(), (ViewTypeUseCaseProvider) viewTypeUseCaseProvider.get(), (SearchResultHeaderViewStateStream) headerViewStateStream.get(), (CommonListUseCaseProvider) commonListUseCaseProvider.get(), (SearchInfoRepository) searchInfoRepository.get(), (Publisher) filterPublisher.get(), (SearchFilterLogger) searchFilterLogger.get(), (Subscriber) subscriber.get(), (SearchTagTypeValidator) searchTagTypeValidator.get(), (ResultShortcutBehavior) resultShortcutBehavior.get(), (SchedulerProvider) schedulerProvider.get());
  }

  /**
   * Static so a view model can be built from ready instances without any provider; it does no
   * checks of its own and forwards every argument unchanged to the constructor.
   */
  public static SearchFilterViewModel newInstance(SearchFilterUseCaseProvider useCaseProvider,
      CrashlyticsWrapper crashlyticsWrapper,
      ReferrerStore referrerStore, SearchResultModel searchResultModel,
      SearchFilterRepository searchFilterRepository, Publisher eventPublisher,
      Publisher stateEventPublisher, Publisher loadingPublisher, Publisher headerPublisher,
      ProgressBarEventUIStream progressBarEventStream,
      ViewTypeUseCaseProvider viewTypeUseCaseProvider,
      SearchResultHeaderViewStateStream headerViewStateStream,
      CommonListUseCaseProvider commonListUseCaseProvider,
      SearchInfoRepository searchInfoRepository, Publisher filterPublisher,
      SearchFilterLogger searchFilterLogger, Subscriber subscriber,
      SearchTagTypeValidator searchTagTypeValidator,
      ResultShortcutBehavior resultShortcutBehavior, SchedulerProvider schedulerProvider) {
    return new SearchFilterViewModel(useCaseProvider, crashlyticsWrapper, referrerStore, searchResultModel, searchFilterRepository, eventPublisher, stateEventPublisher, loadingPublisher, headerPublisher, progressBarEventStream, viewTypeUseCaseProvider, headerViewStateStream, commonListUseCaseProvider, searchInfoRepository, filterPublisher, searchFilterLogger, subscriber, searchTagTypeValidator, resultShortcutBehavior, schedulerProvider);
  }
}
