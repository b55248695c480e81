/*
 * Builds WrittenReviewViewModel from eleven dependencies: the device user, the written-review
 * model, a router-state mapper, and eight use cases. The use cases form load/update and subscribe
 * pairs for single reviews, the written-review list, helpful items, and the Coupang SRL value.
 * get() reads every provider once and passes the results to newInstance, which forwards them
 * unchanged to the constructor. Nothing is cached, so each call produces a separate view model.
 * Adding or reordering a constructor parameter means changing the field list, the get() argument
 * list and the newInstance signature together.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.SubscribeCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.coupangsrl.UpdateCoupangSrlUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.productreviewlist.ReviewListLoadSingleReviewUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.LoadReviewHelpfulItemUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.SubscribeReviewHelpfulItemUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.singlereview.SubscribeSingleReviewUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.writtenreview.LoadWrittenReviewListUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.writtenreview.SubscribeWrittenReviewListUseCase;
import com.telvilia.mobile.domain.review.presentation.model.WrittenReviewModel;
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.SubscribeHelpfulItemUseCase")
@ScopeMetadata
public final class WrittenReviewViewModel_Factory implements Factory<WrittenReviewViewModel> {
  /**
   * Each provider field maps one-to-one to a constructor parameter of the same type.
   */
  private Provider<DeviceUser> userProvider;

  private Provider<WrittenReviewModel> modelProvider;

  private Provider<ReviewListLoadSingleReviewUseCase> singleReviewUseCaseProvider;

  private Provider<SubscribeSingleReviewUseCase> subscribeSingleReviewUseCaseProvider;

  private Provider<LoadWrittenReviewListUseCase> loadWrittenReviewListUseCaseProvider;

  private Provider<SubscribeWrittenReviewListUseCase> subscribeWrittenReviewListUseCaseProvider;

  private Provider<LoadReviewHelpfulItemUseCase> loadReviewHelpfulItemUseCaseProvider;

  private Provider<SubscribeReviewHelpfulItemUseCase> subscribeReviewHelpfulItemUseCaseProvider;

  private Provider<UpdateCoupangSrlUseCase> updateCoupangSrlUseCaseProvider;

  private Provider<SubscribeCoupangSrlUseCase> subscribeCoupangSrlUseCaseProvider;

  private Provider<ReviewRouterStateMapper> mapperProvider;

  @Override
  public WrittenReviewViewModel get() {
    // The eleven arguments are fetched in constructor order. Every parameter type is distinct, so
    // a misplaced argument fails to compile rather than silently swapping values.
    return newInstance(userProvider.get(), modelProvider.get(), singleReviewUseCaseProvider.get(), subscribeSingleReviewUseCaseProvider.get(), loadWrittenReviewListUseCaseProvider.get(), subscribeWrittenReviewListUseCaseProvider.get(), loadReviewHelpfulItemUseCaseProvider.get(), subscribeReviewHelpfulItemUseCaseProvider.get(), updateCoupangSrlUseCaseProvider.get(), subscribeCoupangSrlUseCaseProvider.get(), mapperProvider.get());
  }

  /**
   * Static entry point that builds the view model from ready values without any provider, for
   * example when the dependencies are already resolved.
   */
  public static WrittenReviewViewModel newInstance(DeviceUser user, WrittenReviewModel model,
      ReviewListLoadSingleReviewUseCase singleReviewUseCase,
      SubscribeSingleReviewUseCase subscribeSingleReviewUseCase,
      LoadWrittenReviewListUseCase loadWrittenReviewListUseCase,
      SubscribeWrittenReviewListUseCase subscribeWrittenReviewListUseCase,
      LoadReviewHelpfulItemUseCase loadReviewHelpfulItemUseCase,
      SubscribeReviewHelpfulItemUseCase subscribeReviewHelpfulItemUseCase,
      UpdateCoupangSrlUseCase updateCoupangSrlUseCase,
      SubscribeCoupangSrlUseCase subscribeCoupangSrlUseCase, ReviewRouterStateMapper mapper) {
    return new WrittenReviewViewModel(user, model, singleReviewUseCase, subscribeSingleReviewUseCase, loadWrittenReviewListUseCase, subscribeWrittenReviewListUseCase, loadReviewHelpfulItemUseCase, subscribeReviewHelpfulItemUseCase, updateCoupangSrlUseCase, subscribeCoupangSrlUseCase, mapper);
  }
}
