/*
 * Fills the injected fields of a ReviewMediaViewerActivity from six providers. Because its
 * instance is handed to ReviewMaterialActivity_MembersInjector's setters, the viewer is a
 * ReviewMaterialActivity subtype. injectMembers therefore sets the base fields through the
 * BaseAppCompatActivity, BaseReviewActivity and ReviewMaterialActivity setters before its own
 * loyalty delegate.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBestLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewFragmentLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.delegate.LoyaltyRegisterSubscribeDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReviewMediaViewerActivity_MembersInjector implements MembersInjector<ReviewMediaViewerActivity> {
  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private final Provider<IntentValidator> intentValidatorProvider;

  private final Provider<ReviewBestLogInteractor> reviewBestLogInteractorProvider;

  private final Provider<ReviewFragmentLogInteractor> reviewFragmentLogInteractorProvider;

  private final Provider<TabMenuHelper> tabMenuHelperProvider;

  private final Provider<LoyaltyRegisterSubscribeDelegate> loyaltyRegisterSubscribeDelegateProvider;

  /**
   * Stores the providers unread; each is first asked for a value inside injectMembers.
   */
  public ReviewMediaViewerActivity_MembersInjector(
      Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<IntentValidator> intentValidatorProvider,
      Provider<ReviewBestLogInteractor> reviewBestLogInteractorProvider,
      Provider<ReviewFragmentLogInteractor> reviewFragmentLogInteractorProvider,
      Provider<TabMenuHelper> tabMenuHelperProvider,
      Provider<LoyaltyRegisterSubscribeDelegate> loyaltyRegisterSubscribeDelegateProvider) {
    this.fontScaleInfoProvider = fontScaleInfoProvider;
    this.intentValidatorProvider = intentValidatorProvider;
    this.reviewBestLogInteractorProvider = reviewBestLogInteractorProvider;
    this.reviewFragmentLogInteractorProvider = reviewFragmentLogInteractorProvider;
    this.tabMenuHelperProvider = tabMenuHelperProvider;
    this.loyaltyRegisterSubscribeDelegateProvider = loyaltyRegisterSubscribeDelegateProvider;
  }

  @Override
  public void injectMembers(ReviewMediaViewerActivity instance) {
    // Order runs from the most basic class down: font scale, intent validator and best log
    // interactor, then the review log interactor and tab menu helper, and the loyalty delegate
    // last.
    BaseAppCompatActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    BaseReviewActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseReviewActivity_MembersInjector.injectReviewBestLogInteractor(instance, reviewBestLogInteractorProvider.get());
    // Reuses the parent's setters, so the viewer shares ReviewMaterialActivity's
    // reviewFragmentLogInteractor and tabMenuHelper fields rather than declaring its own.
    ReviewMaterialActivity_MembersInjector.injectLogInteractor(instance, reviewFragmentLogInteractorProvider.get());
    ReviewMaterialActivity_MembersInjector.injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectLoyaltyRegisterSubscribeDelegate(instance, loyaltyRegisterSubscribeDelegateProvider.get());
  }

  /**
   * Public and static, so the loyalty delegate can be set on a viewer without a MembersInjector
   * instance; it assigns the field directly, with no null check.
   */
  public static void injectLoyaltyRegisterSubscribeDelegate(
      ReviewMediaViewerActivity instance,
      LoyaltyRegisterSubscribeDelegate loyaltyRegisterSubscribeDelegate) {
    instance.loyaltyRegisterSubscribeDelegate = loyaltyRegisterSubscribeDelegate;
  }
}
