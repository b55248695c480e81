/*
 * Builds EntityListBottomSheetViewModel instances from six providers, one per constructor
 * argument: five similar-products use cases and an EntityListBottomSheetModel. get() asks each
 * provider for a value in constructor order and passes them to newInstance. newInstance calls the
 * constructor directly and can also be used with ready-made dependencies.
 */
package com.telvilia.mobile.common.presentation.viewmodel;

import com.telvilia.mobile.common.domain.similarproductshortcut.ClearSimilarProductsUseCase;
import com.telvilia.mobile.common.domain.similarproductshortcut.GetLastSimilarProductsUseCase;
import com.telvilia.mobile.common.domain.similarproductshortcut.IncreaseSimilarButtonExpandCountUseCase;
import com.telvilia.mobile.common.domain.similarproductshortcut.ScheduleAnimateSimilarExpandableButtonUseCase;
import com.telvilia.mobile.common.domain.similarproductshortcut.UpdateSimilarProductsInfoUseCase;
import com.telvilia.mobile.common.presentation.model.EntityListBottomSheetModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata is empty, so none of the six dependencies is requested under a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EntityListBottomSheetViewModel_Factory implements Factory<EntityListBottomSheetViewModel> {
  /**
   * Providers are stored instead of values, so nothing is resolved until get() runs.
   */
  private final Provider<ScheduleAnimateSimilarExpandableButtonUseCase> scheduleAnimateUseCaseProvider;

  private final Provider<UpdateSimilarProductsInfoUseCase> updateSimilarProductsUseCaseProvider;

  private final Provider<IncreaseSimilarButtonExpandCountUseCase> increaseExpandCountUseCaseProvider;

  private final Provider<GetLastSimilarProductsUseCase> getLastSimilarProductsUseCaseProvider;

  private final Provider<ClearSimilarProductsUseCase> clearSimilarProductsUseCaseProvider;

  /**
   * The model also comes through a provider, so each view model gets whatever instance the
   * EntityListBottomSheetModel binding yields, new or shared.
   */
  private final Provider<EntityListBottomSheetModel> modelProvider;

  public EntityListBottomSheetViewModel_Factory(
      Provider<ScheduleAnimateSimilarExpandableButtonUseCase> scheduleAnimateUseCaseProvider,
      Provider<UpdateSimilarProductsInfoUseCase> updateSimilarProductsUseCaseProvider,
      Provider<IncreaseSimilarButtonExpandCountUseCase> increaseExpandCountUseCaseProvider,
      Provider<GetLastSimilarProductsUseCase> getLastSimilarProductsUseCaseProvider,
      Provider<ClearSimilarProductsUseCase> clearSimilarProductsUseCaseProvider,
      Provider<EntityListBottomSheetModel> modelProvider) {
    this.scheduleAnimateUseCaseProvider = scheduleAnimateUseCaseProvider;
    this.updateSimilarProductsUseCaseProvider = updateSimilarProductsUseCaseProvider;
    this.increaseExpandCountUseCaseProvider = increaseExpandCountUseCaseProvider;
    this.getLastSimilarProductsUseCaseProvider = getLastSimilarProductsUseCaseProvider;
    this.clearSimilarProductsUseCaseProvider = clearSimilarProductsUseCaseProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public EntityListBottomSheetViewModel get() {
    // Builds a new view model on each call and queries every provider once.
    return newInstance(scheduleAnimateUseCaseProvider.get(), updateSimilarProductsUseCaseProvider.get(), increaseExpandCountUseCaseProvider.get(), getLastSimilarProductsUseCaseProvider.get(), clearSimilarProductsUseCaseProvider.get(), modelProvider.get());
  }

  /**
   * Arguments pass straight through by position, so their order must stay identical to the
   * EntityListBottomSheetViewModel constructor.
   */
  public static EntityListBottomSheetViewModel newInstance(
      ScheduleAnimateSimilarExpandableButtonUseCase scheduleAnimateUseCase,
      UpdateSimilarProductsInfoUseCase updateSimilarProductsUseCase,
      IncreaseSimilarButtonExpandCountUseCase increaseExpandCountUseCase,
      GetLastSimilarProductsUseCase getLastSimilarProductsUseCase,
      ClearSimilarProductsUseCase clearSimilarProductsUseCase, EntityListBottomSheetModel model) {
    return new EntityListBottomSheetViewModel(scheduleAnimateUseCase, updateSimilarProductsUseCase, increaseExpandCountUseCase, getLastSimilarProductsUseCase, clearSimilarProductsUseCase, model);
  }
}
