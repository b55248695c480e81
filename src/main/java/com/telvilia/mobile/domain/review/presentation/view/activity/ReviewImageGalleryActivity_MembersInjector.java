/*
 * Fills the injectable members of a ReviewImageGalleryActivity, one class level at a time.
 * injectMembers takes one value from each of five providers and routes it through the static
 * setters of the BaseAppCompatActivity, BaseReviewActivity and ReviewMaterialActivity injectors.
 * It then stores the review list builder provider itself in the activity's own field.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewListRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBestLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewFragmentLogInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReviewImageGalleryActivity_MembersInjector implements MembersInjector<ReviewImageGalleryActivity> {
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<ReviewBestLogInteractor> reviewBestLogInteractorProvider;

  private Provider<ReviewFragmentLogInteractor> reviewFragmentLogInteractorProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  private Provider<ReviewListRemoteIntentBuilder> reviewListRemoteIntentBuilderProvider;

  /**
   * Takes the javax.inject.Provider rather than a built value, so the activity decides when to
   * call get().
   */
  public static void injectReviewListRemoteIntentBuilder(ReviewImageGalleryActivity instance,
      javax.inject.Provider<ReviewListRemoteIntentBuilder> reviewListRemoteIntentBuilder) {
    instance.reviewListRemoteIntentBuilderProvider = reviewListRemoteIntentBuilder;
  }

  /**
   * Inherited members are set before the activity's own field.
   */
  @Override
  public void injectMembers(ReviewImageGalleryActivity instance) {
    BaseAppCompatActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    BaseReviewActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseReviewActivity_MembersInjector.injectReviewBestLogInteractor(instance, reviewBestLogInteractorProvider.get());
    ReviewMaterialActivity_MembersInjector.injectReviewFragmentLogInteractor(instance, reviewFragmentLogInteractorProvider.get());
    ReviewMaterialActivity_MembersInjector.injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    // Passes the provider without calling get(), so no ReviewListRemoteIntentBuilder is built
    // during injection. The reviewFragmentLogInteractor set above is the logger that
    // returnToReviewDetail calls.
    injectReviewListRemoteIntentBuilder(instance, reviewListRemoteIntentBuilderProvider);
  }
}
