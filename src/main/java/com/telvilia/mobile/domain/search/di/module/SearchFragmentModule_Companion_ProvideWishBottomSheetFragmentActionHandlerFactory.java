/*
 * Creates the fragment-scoped WishBottomSheetFragmentActionHandler from a ProductCarouselLogger
 * and a SearchRouter. get() reads both providers and passes the values to
 * SearchFragmentModule.Companion.provideWishBottomSheetFragmentActionHandler, whose result goes
 * through Preconditions.d and is cast back.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.commonui.WishBottomSheetFragmentActionHandler;
import com.telvilia.mobile.domain.search.monitoring.logger.ProductCarouselLogger;
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchFragmentModule_Companion_ProvideWishBottomSheetFragmentActionHandlerFactory implements Factory<WishBottomSheetFragmentActionHandler> {
   private Provider<ProductCarouselLogger> productCarouselLoggerProvider;
   /**
    * The router comes from its own binding, so the handler receives whatever SearchRouter the
    * injector supplies for that key.
    */
   private Provider<SearchRouter> searchRouterProvider;

   @Override
   public WishBottomSheetFragmentActionHandler get() {
      // The logger is read before the router, matching the parameter order of the static method.
      return provideWishBottomSheetFragmentActionHandler(this.productCarouselLoggerProvider.get(), this.searchRouterProvider.get());
   }

   public static WishBottomSheetFragmentActionHandler provideWishBottomSheetFragmentActionHandler(ProductCarouselLogger productCarouselLogger, SearchRouter searchRouter) {
      return (WishBottomSheetFragmentActionHandler)Preconditions.d(SearchFragmentModule.Companion.provideWishBottomSheetFragmentActionHandler(productCarouselLogger, searchRouter));
   }
}
