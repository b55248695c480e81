/*
 * Builds ReviewableProductListViewModel instances for the dependency graph. Each of the
 * twenty-four Provider fields supplies one constructor argument. get() asks every provider for a
 * value, and the static newInstance passes those values straight to the view model constructor.
 * The factory keeps no other state and does no work beyond calling providers in a fixed order.
 * Every get() call builds a new view model, while whether its dependencies are shared depends on
 * what each provider returns. Code that already holds the dependencies can call newInstance
 * directly and skip the providers.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewDataStore;
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewSharedPreference;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating.SubscribeOneClickStarRatingUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating.UpdateOneClickStarRatingUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.DeleteReviewableProductUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.GetCurrentDemandReviewsUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.LoadRepurchaseReviewProductsUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.LoadReviewableProductLandingScreenUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.LoadReviewableProductListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.SubscribeDeletedReviewableProductUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.SubscribeDemandReviewsUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.SubscribeReviewableProductListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewableproductlist.UndoDeleteReviewItemUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.KeepSnackBarMessageUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.LoadReviewQuestUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeBottomQuestInfoUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeSnackBarMessageUseCase;
import com.telvilia.mobile.domain.review.presentation.model.ResultFormBuilder;
import com.telvilia.mobile.domain.review.presentation.model.ReviewableProductListModel;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ScopeMetadata and QualifierMetadata annotations carry no values, recording that the view
 * model has no scope and its arguments have no qualifiers, so nothing in this class caches the
 * built object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReviewableProductListViewModel_Factory implements Factory<ReviewableProductListViewModel> {
  // Supplies the first constructor argument; the field order here follows the parameter order of
  // newInstance, which get() relies on when it lists the provider calls.
  private Provider<LoadReviewableProductLandingScreenUseCase> loadReviewableProductLandingScreenProvider;

  private Provider<LoadReviewableProductListUseCase> loadReviewableProductListProvider;

  private Provider<DeleteReviewableProductUseCase> deleteReviewableProductProvider;

  private Provider<UpdateOneClickStarRatingUseCase> updateOneClickStarRatingProvider;

  private Provider<UndoDeleteReviewItemUseCase> undoDeleteReviewItemProvider;

  // Field names follow the constructor parameter names rather than the types, which is why this
  // one keeps the UseCase suffix while its neighbours do not.
  private Provider<UpdateCoupangSrlUseCase> updateCoupangSrlUseCaseProvider;

  // The type is GetCurrentDemandReviewsUseCase but the name follows the parameter
  // loadDemandReviews, so search by type, not by name, when tracing where this dependency is used.
  private Provider<GetCurrentDemandReviewsUseCase> loadDemandReviewsProvider;

  // Named after the parameter loadRepurchasableProductList even though the type is
  // LoadRepurchaseReviewProductsUseCase.
  private Provider<LoadRepurchaseReviewProductsUseCase> loadRepurchasableProductListProvider;

  private Provider<SubscribeDeletedReviewableProductUseCase> subscribeDeletedReviewableProductProvider;

  private Provider<SubscribeOneClickStarRatingUseCase> subscribeOneClickStarRatingProvider;

  private Provider<SubscribeReviewableProductListUseCase> subscribeReviewableProductListProvider;

  private Provider<SubscribeDemandReviewsUseCase> subscribeDemandReviewsProvider;

  private Provider<SubscribeCoupangSrlUseCase> subscribeCoupangSrlUseCaseProvider;

  private Provider<LoadReviewQuestUseCase> loadReviewQuestProvider;

  private Provider<KeepSnackBarMessageUseCase> keepSnackBarMessageUseCaseProvider;

  private Provider<SubscribeBottomQuestInfoUseCase> subscribeBottomQuestInfoUseCaseProvider;

  private Provider<SubscribeSnackBarMessageUseCase> subscribeSnackBarMessageUseCaseProvider;

  // The same ReviewRouterStateMapper type is also injected into SellerReviewDetailViewModel
  // through its own factory.
  private Provider<ReviewRouterStateMapper> reviewRouterStateMapperProvider;

  private Provider<ReviewDataStore> reviewDataStoreProvider;

  private Provider<ReviewSharedPreference> reviewSharedPreferenceProvider;

  // Provides the ReviewableProductListModel that the constructor receives under the parameter name
  // listModel.
  private Provider<ReviewableProductListModel> listModelProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ResultFormBuilder> resultFormBuilderProvider;

  // The doubled suffix comes from the parameter being named timeProvider; this field is the
  // Provider for that CurrentTimeProvider.
  private Provider<CurrentTimeProvider> timeProviderProvider;

  // Resolves all twenty-four dependencies left to right, following Java's argument evaluation
  // order. If a provider throws, the providers after it are never called and the constructor never
  // runs.
  @Override
  public ReviewableProductListViewModel get() {
    return newInstance(loadReviewableProductLandingScreenProvider.get(), loadReviewableProductListProvider.get(), deleteReviewableProductProvider.get(), updateOneClickStarRatingProvider.get(), undoDeleteReviewItemProvider.get(), updateCoupangSrlUseCaseProvider.get(), loadDemandReviewsProvider.get(), loadRepurchasableProductListProvider.get(), subscribeDeletedReviewableProductProvider.get(), subscribeOneClickStarRatingProvider.get(), subscribeReviewableProductListProvider.get(), subscribeDemandReviewsProvider.get(), subscribeCoupangSrlUseCaseProvider.get(), loadReviewQuestProvider.get(), keepSnackBarMessageUseCaseProvider.get(), subscribeBottomQuestInfoUseCaseProvider.get(), subscribeSnackBarMessageUseCaseProvider.get(), reviewRouterStateMapperProvider.get(), reviewDataStoreProvider.get(), reviewSharedPreferenceProvider.get(), listModelProvider.get(), deviceUserProvider.get(), resultFormBuilderProvider.get(), timeProviderProvider.get());
  }

  // Static construction path that get() delegates to, so both routes build the view model
  // identically. Every parameter has a distinct type, so passing arguments in the wrong order
  // fails to compile instead of silently swapping dependencies.
  public static ReviewableProductListViewModel newInstance(
      LoadReviewableProductLandingScreenUseCase loadReviewableProductLandingScreen,
      LoadReviewableProductListUseCase loadReviewableProductList,
      DeleteReviewableProductUseCase deleteReviewableProduct,
      UpdateOneClickStarRatingUseCase updateOneClickStarRating,
      UndoDeleteReviewItemUseCase undoDeleteReviewItem,
      UpdateCoupangSrlUseCase updateCoupangSrlUseCase,
      GetCurrentDemandReviewsUseCase loadDemandReviews,
      LoadRepurchaseReviewProductsUseCase loadRepurchasableProductList,
      SubscribeDeletedReviewableProductUseCase subscribeDeletedReviewableProduct,
      SubscribeOneClickStarRatingUseCase subscribeOneClickStarRating,
      SubscribeReviewableProductListUseCase subscribeReviewableProductList,
      SubscribeDemandReviewsUseCase subscribeDemandReviews,
      SubscribeCoupangSrlUseCase subscribeCoupangSrlUseCase, LoadReviewQuestUseCase loadReviewQuest,
      KeepSnackBarMessageUseCase keepSnackBarMessageUseCase,
      SubscribeBottomQuestInfoUseCase subscribeBottomQuestInfoUseCase,
      SubscribeSnackBarMessageUseCase subscribeSnackBarMessageUseCase,
      ReviewRouterStateMapper reviewRouterStateMapper, ReviewDataStore reviewDataStore,
      ReviewSharedPreference reviewSharedPreference, ReviewableProductListModel listModel,
      DeviceUser deviceUser, ResultFormBuilder resultFormBuilder, CurrentTimeProvider timeProvider) {
    // Arguments pass through unchanged with no null checks, so a null dependency reaches the view
    // model constructor as is.
    return new ReviewableProductListViewModel(loadReviewableProductLandingScreen, loadReviewableProductList, deleteReviewableProduct, updateOneClickStarRating, undoDeleteReviewItem, updateCoupangSrlUseCase, loadDemandReviews, loadRepurchasableProductList, subscribeDeletedReviewableProduct, subscribeOneClickStarRating, subscribeReviewableProductList, subscribeDemandReviews, subscribeCoupangSrlUseCase, loadReviewQuest, keepSnackBarMessageUseCase, subscribeBottomQuestInfoUseCase, subscribeSnackBarMessageUseCase, reviewRouterStateMapper, reviewDataStore, reviewSharedPreference, listModel, deviceUser, resultFormBuilder, timeProvider);
  }
}
