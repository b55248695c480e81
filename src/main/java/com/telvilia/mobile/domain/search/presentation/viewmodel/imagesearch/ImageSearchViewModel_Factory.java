/*
 * Dagger factory that builds the image search view model from eleven dependencies, among them the
 * Application, several image and search use cases, a router stream, a coroutine dispatcher and a
 * member service. get() reads each raw provider on every call, casts the result and forwards all
 * eleven to newInstance in constructor order. newInstance calls the constructor directly.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch;

import android.app.Application;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailActivityUseCase;
import com.telvilia.mobile.domain.search.domain.usecase.ImagePreprocessingUseCase;
import com.telvilia.mobile.domain.search.domain.usecase.ImageSearchFilterUseCase;
import com.telvilia.mobile.domain.search.domain.usecase.ImageSearchUseCase;
import com.telvilia.mobile.domain.search.domain.usecase.ObjectDetectionUseCase;
import com.telvilia.mobile.domain.search.presentation.stream.SearchRouterStream;
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider;
import com.telvilia.mobile.platform.member.service.MemberService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Lists the IODispatcher qualifier used by a dependency here; the only CoroutineDispatcher among
 * them comes from dispatcherProvider.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.IODispatcher")
@DaggerGenerated
public final class ImageSearchViewModel_Factory implements Factory<ImageSearchViewModel> {
  private Provider applicationProvider;

  private Provider imageSearchUseCaseProvider;

  private Provider imagePreprocessingUseCaseProvider;

  private Provider objectDetectionUseCaseProvider;

  private Provider moveToProductDetailActivityUseCaseProvider;

  private Provider searchRouterStreamProvider;

  /**
   * Supplies the dispatcher passed to the view model; the cast in get() requires a
   * CoroutineDispatcher.
   */
  private Provider dispatcherProvider;

  private Provider crashlyticsWrapperProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, yet it is a Provider like them
   * and feeds the RelativeTimeProvider argument.
   */
  private Provider relativeTimeProvider;

  private Provider memberServiceProvider;

  private Provider imageSearchFilterUseCaseProvider;

  @Override
  public ImageSearchViewModel get() {
    // Argument order must follow the constructor exactly. Because of the casts, a provider bound
    // to the wrong type fails here with a ClassCastException.
    return newInstance((Application) applicationProvider.get(), (ImageSearchUseCase) imageSearchUseCaseProvider.get(), (ImagePreprocessingUseCase) imagePreprocessingUseCaseProvider.get(), (ObjectDetectionUseCase) objectDetectionUseCaseProvider.get(), (MoveToProductDetailActivityUseCase) moveToProductDetailActivityUseCaseProvider.get(), (SearchRouterStream) searchRouterStreamProvider.get(), (CoroutineDispatcher) dispatcherProvider.get(), (CrashlyticsWrapper) crashlyticsWrapperProvider.get(), (RelativeTimeProvider) relativeTimeProvider.get(), (MemberService) memberServiceProvider.get(), (ImageSearchFilterUseCase) imageSearchFilterUseCaseProvider.get());
  }

  /**
   * Direct construction path that takes the eleven dependencies as objects, with no providers
   * involved.
   */
  public static ImageSearchViewModel newInstance(Application application,
      ImageSearchUseCase imageSearchUseCase, ImagePreprocessingUseCase imagePreprocessingUseCase,
      ObjectDetectionUseCase objectDetectionUseCase,
      MoveToProductDetailActivityUseCase moveToProductDetailActivityUseCase,
      SearchRouterStream searchRouterStream, CoroutineDispatcher dispatcher,
      CrashlyticsWrapper crashlyticsWrapper, RelativeTimeProvider relativeTimeProvider,
      MemberService memberService, ImageSearchFilterUseCase imageSearchFilterUseCase) {
    return new ImageSearchViewModel(application, imageSearchUseCase, imagePreprocessingUseCase, objectDetectionUseCase, moveToProductDetailActivityUseCase, searchRouterStream, dispatcher, crashlyticsWrapper, relativeTimeProvider, memberService, imageSearchFilterUseCase);
  }
}
