/*
 * Assembles a FindSimilarProductUseCase from the similar-products interactor, an add-to-cart
 * checker, the similar-product shortcut repository and a SchedulersProvider. get fetches all four
 * from their providers in that order and hands them to the static proxy. The proxy calls the
 * companion module method and returns its result after Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.data.legacy.IFindSimilarProductsInteractor;
import com.telvilia.mobile.common.data.repository.SimilarProductShortcutRepository;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.search.domain.impl.search.FindSimilarProductUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only the ViewModelScoped name is recorded here. Nothing in this factory caches the use case, so
 * each get call repeats the module call.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchUseCasesModule_Companion_ProvideFindSimilarProductUseCaseFactory implements Factory<FindSimilarProductUseCase> {
  private Provider<IFindSimilarProductsInteractor> interactorProvider;

  private Provider<FindSimilarProductsAddToCartChecker> checkerProvider;

  private Provider<SimilarProductShortcutRepository> repositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  @Override
  public FindSimilarProductUseCase get() {
    // All arguments are evaluated left to right before the call. If any provider throws, the later
    // providers are not queried and the module method never runs.
    return proxyProvideFindSimilarProductUseCase(interactorProvider.get(), checkerProvider.get(), repositoryProvider.get(), schedulersProvider.get());
  }

  public static FindSimilarProductUseCase proxyProvideFindSimilarProductUseCase(
      IFindSimilarProductsInteractor interactor, FindSimilarProductsAddToCartChecker checker,
      SimilarProductShortcutRepository repository, SchedulersProvider schedulersProvider) {
    return Preconditions.d(SearchUseCasesModule.Companion.provideFindSimilarProductUseCase(interactor, checker, repository, schedulersProvider));
  }
}
