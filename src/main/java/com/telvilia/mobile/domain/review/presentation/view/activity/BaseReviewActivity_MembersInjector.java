/*
 * Dagger members injector that fills the activity's @Inject fields from providers. It sets the
 * font-scale provider declared on the base activity through that class's own injector, then the
 * intent validator and review log interactor through the static helpers here. Those helpers assign
 * the package-visible fields directly.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity_MembersInjector;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBestLogInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseReviewActivity_MembersInjector implements MembersInjector<BaseReviewActivity> {
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<ReviewBestLogInteractor> reviewBestLogInteractorProvider;

  @Override
  public void injectMembers(BaseReviewActivity instance) {
    // Superclass fields are injected first, through the base class's static helper, before this
    // class's own fields.
    BaseAppCompatActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectIntentValidator(instance, intentValidatorProvider.get());
    injectReviewBestLogInteractor(instance, reviewBestLogInteractorProvider.get());
  }

  /**
   * Static so that other generated code can inject this single field without a whole injector; it
   * relies on package access to the field.
   */
  public static void injectIntentValidator(BaseReviewActivity instance,
      IntentValidator intentValidator) {
    instance.intentValidator = intentValidator;
  }

  public static void injectReviewBestLogInteractor(BaseReviewActivity instance,
      ReviewBestLogInteractor reviewBestLogInteractor) {
    instance.reviewBestLogInteractor = reviewBestLogInteractor;
  }
}
