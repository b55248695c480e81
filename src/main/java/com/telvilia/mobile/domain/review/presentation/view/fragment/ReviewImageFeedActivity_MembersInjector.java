/*
 * Fills the @Inject fields of ReviewImageFeedActivity and of its base classes from six Dagger
 * providers. The constructor only stores the providers. Each injectMembers call asks every
 * provider for an instance with get and assigns the results. Base-class fields come first (font
 * scale, then intent validator and best-review log interactor), then this activity's device user,
 * model provider and list log interactor. The static inject methods each write one field and can
 * be called on their own.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity_MembersInjector;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBestLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.activity.BaseReviewActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReviewImageFeedActivity_MembersInjector implements MembersInjector<ReviewImageFeedActivity> {
  /**
   * Providers are stored rather than instances, so a fresh lookup happens on every injectMembers
   * call.
   */
  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<ReviewListLogInteractor> reviewListLogInteractorProvider;

  private final Provider<ReviewModelProvider> reviewModelProvider;

  private final Provider<IntentValidator> intentValidatorProvider;

  private final Provider<ReviewBestLogInteractor> reviewBestLogInteractorProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  public ReviewImageFeedActivity_MembersInjector(Provider<DeviceUser> deviceUserProvider,
      Provider<ReviewListLogInteractor> reviewListLogInteractorProvider,
      Provider<ReviewModelProvider> reviewModelProvider,
      Provider<IntentValidator> intentValidatorProvider,
      Provider<ReviewBestLogInteractor> reviewBestLogInteractorProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider) {
    this.deviceUserProvider = deviceUserProvider;
    this.reviewListLogInteractorProvider = reviewListLogInteractorProvider;
    this.reviewModelProvider = reviewModelProvider;
    this.intentValidatorProvider = intentValidatorProvider;
    this.reviewBestLogInteractorProvider = reviewBestLogInteractorProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  @Override
  public void injectMembers(ReviewImageFeedActivity instance) {
    // Whether get returns a shared or a new instance depends on the bindings behind each provider,
    // not on this class.
    BaseAppCompatActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    // The intent validator and best-review log interactor are fields of BaseReviewActivity, so
    // they are set through that class's injector.
    BaseReviewActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseReviewActivity_MembersInjector.injectReviewBestLogInteractor(instance, reviewBestLogInteractorProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectReviewModelProvider(instance, reviewModelProvider.get());
    injectReviewListLogInteractor(instance, reviewListLogInteractorProvider.get());
  }

  /**
   * Writes the field directly, which requires the activity field to be visible within this
   * package.
   */
  public static void injectDeviceUser(ReviewImageFeedActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  /**
   * Sets the logger that onBackPressed uses for the back-key event.
   */
  public static void injectReviewListLogInteractor(ReviewImageFeedActivity instance,
      ReviewListLogInteractor reviewListLogInteractor) {
    instance.reviewListLogInteractor = reviewListLogInteractor;
  }

  /**
   * Sets the provider that onCreate uses to create the ReviewNavigator.
   */
  public static void injectReviewModelProvider(ReviewImageFeedActivity instance,
      ReviewModelProvider reviewModelProvider) {
    instance.reviewModelProvider = reviewModelProvider;
  }
}
