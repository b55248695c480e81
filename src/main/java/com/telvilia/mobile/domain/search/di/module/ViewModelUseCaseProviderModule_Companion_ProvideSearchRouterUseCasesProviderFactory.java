/*
 * Supplies a SearchRouterUseCasesProvider built from three use cases in the search landing
 * contract package. Each get() asks the three Providers in declaration order and forwards the
 * values to provideSearchRouterUseCasesProvider on the module's companion, returning the result
 * after Preconditions.d. Nothing is cached, and the output type matches the redesign factory's
 * searchRouterUseCasesProvider input.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.di.provider.search.SearchRouterUseCasesProvider;
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToBannerPageUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailActivityUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailUsingActionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class ViewModelUseCaseProviderModule_Companion_ProvideSearchRouterUseCasesProviderFactory implements Factory<SearchRouterUseCasesProvider> {
  private final Provider<MoveToProductDetailActivityUseCase> moveToProductDetailActivityUseCase;

  private final Provider<MoveToProductDetailUsingActionUseCase> moveToProductDetailUsingActionUseCase;

  private final Provider<MoveToBannerPageUseCase> moveToBannerPageUseCase;

  /**
   * Stores the three Providers unresolved. A null one fails only when get() calls it.
   */
  public ViewModelUseCaseProviderModule_Companion_ProvideSearchRouterUseCasesProviderFactory(
      Provider<MoveToProductDetailActivityUseCase> moveToProductDetailActivityUseCase,
      Provider<MoveToProductDetailUsingActionUseCase> moveToProductDetailUsingActionUseCase,
      Provider<MoveToBannerPageUseCase> moveToBannerPageUseCase) {
    this.moveToProductDetailActivityUseCase = moveToProductDetailActivityUseCase;
    this.moveToProductDetailUsingActionUseCase = moveToProductDetailUsingActionUseCase;
    this.moveToBannerPageUseCase = moveToBannerPageUseCase;
  }

  /**
   * Asks the Providers left to right and builds a new result each time. An exception from one
   * Provider stops the later ones and skips the module call.
   */
  @Override
  public SearchRouterUseCasesProvider get() {
    return provideSearchRouterUseCasesProvider(moveToProductDetailActivityUseCase.get(), moveToProductDetailUsingActionUseCase.get(), moveToBannerPageUseCase.get());
  }

  /**
   * Lets callers with resolved instances skip the Provider layer; get() uses this same path.
   */
  public static SearchRouterUseCasesProvider provideSearchRouterUseCasesProvider(
      MoveToProductDetailActivityUseCase moveToProductDetailActivityUseCase,
      MoveToProductDetailUsingActionUseCase moveToProductDetailUsingActionUseCase,
      MoveToBannerPageUseCase moveToBannerPageUseCase) {
    return Preconditions.d(ViewModelUseCaseProviderModule.Companion.provideSearchRouterUseCasesProvider(moveToProductDetailActivityUseCase, moveToProductDetailUsingActionUseCase, moveToBannerPageUseCase));
  }
}
