/*
 * Builds VineProductListViewModel from a product-list use case, a list model and a router-state
 * mapper. get() reads each provider once and hands the values to newInstance, which calls the
 * constructor. No instance is kept, so every get() call returns a new view model.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.vineproductlist.LoadAdventurerProductListUseCase;
import com.telvilia.mobile.domain.review.presentation.model.ReviewListModel;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VineProductListViewModel_Factory implements Factory<VineProductListViewModel> {
  private Provider<LoadAdventurerProductListUseCase> useCaseProvider;

  private Provider<ReviewListModel> modelProvider;

  private Provider<ReviewRouterStateMapper> mapperProvider;

  @Override
  public VineProductListViewModel get() {
    // Values are fetched in the order the constructor expects: use case, model, mapper.
    return newInstance(useCaseProvider.get(), modelProvider.get(), mapperProvider.get());
  }

  public static VineProductListViewModel newInstance(LoadAdventurerProductListUseCase useCase,
      ReviewListModel model, ReviewRouterStateMapper mapper) {
    return new VineProductListViewModel(useCase, model, mapper);
  }
}
