/*
 * A Dagger factory that builds the wish bottom sheet action handler from a product carousel logger
 * and a search router. get resolves both dependencies from their providers and hands them to
 * newInstance, which calls the constructor directly. Whether each built handler shares a logger or
 * router depends on how those providers are bound.
 */
package com.telvilia.mobile.domain.search.presentation.view.actionhandler;

import com.telvilia.mobile.domain.search.monitoring.logger.ProductCarouselLogger;
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SearchWishBottomSheetFragmentActionHandlerImpl_Factory implements Factory<SearchWishBottomSheetFragmentActionHandlerImpl> {
  private Provider<ProductCarouselLogger> loggerProvider;

  private Provider<SearchRouter> routerProvider;

  @Override
  public SearchWishBottomSheetFragmentActionHandlerImpl get() {
    // The logger is resolved before the router, and both are resolved again on every call, so each
    // call builds a new handler.
    return newInstance(loggerProvider.get(), routerProvider.get());
  }

  public static SearchWishBottomSheetFragmentActionHandlerImpl newInstance(
      ProductCarouselLogger logger, SearchRouter router) {
    return new SearchWishBottomSheetFragmentActionHandlerImpl(logger, router);
  }
}
