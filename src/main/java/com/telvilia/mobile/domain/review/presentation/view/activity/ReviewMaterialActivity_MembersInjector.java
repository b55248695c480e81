/*
 * Fills the injected fields of a ReviewMaterialActivity from five providers. injectMembers calls
 * get() once on each and assigns the results through static setters, using
 * BaseAppCompatActivity_MembersInjector and BaseReviewActivity_MembersInjector for inherited
 * fields and its own two setters for the log interactor and the tab menu helper.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBestLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewFragmentLogInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReviewMaterialActivity_MembersInjector implements MembersInjector<ReviewMaterialActivity> {
  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private final Provider<IntentValidator> intentValidatorProvider;

  private final Provider<ReviewBestLogInteractor> reviewBestLogInteractorProvider;

  private final Provider<ReviewFragmentLogInteractor> reviewFragmentLogInteractorProvider;

  private final Provider<TabMenuHelper> tabMenuHelperProvider;

  /**
   * Keeps the providers as given; nothing is requested from them until injectMembers.
   */
  public ReviewMaterialActivity_MembersInjector(
      Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<IntentValidator> intentValidatorProvider,
      Provider<ReviewBestLogInteractor> reviewBestLogInteractorProvider,
      Provider<ReviewFragmentLogInteractor> reviewFragmentLogInteractorProvider,
      Provider<TabMenuHelper> tabMenuHelperProvider) {
    this.fontScaleInfoProvider = fontScaleInfoProvider;
    this.intentValidatorProvider = intentValidatorProvider;
    this.reviewBestLogInteractorProvider = reviewBestLogInteractorProvider;
    this.reviewFragmentLogInteractorProvider = reviewFragmentLogInteractorProvider;
    this.tabMenuHelperProvider = tabMenuHelperProvider;
  }

  @Override
  public void injectMembers(ReviewMaterialActivity instance) {
    // Base class fields come first: the font scale provider, then the intent validator and best
    // log interactor of BaseReviewActivity.
    BaseAppCompatActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    BaseReviewActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseReviewActivity_MembersInjector.injectReviewBestLogInteractor(instance, reviewBestLogInteractorProvider.get());
    injectLogInteractor(instance, reviewFragmentLogInteractorProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  /**
   * Writes the reviewFragmentLogInteractor field despite the shorter setter name;
   * ReviewMediaViewerActivity_MembersInjector calls this setter and injectTabMenuHelper for its
   * inherited fields.
   */
  public static void injectLogInteractor(ReviewMaterialActivity instance,
      ReviewFragmentLogInteractor reviewFragmentLogInteractor) {
    instance.reviewFragmentLogInteractor = reviewFragmentLogInteractor;
  }

  /**
   * The helper set here is what initView uses to bind the tab menu.
   */
  public static void injectTabMenuHelper(ReviewMaterialActivity instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }
}
