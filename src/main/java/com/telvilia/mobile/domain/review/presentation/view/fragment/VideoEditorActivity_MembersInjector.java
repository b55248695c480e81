/*
 * Dagger MembersInjector that fills a VideoEditorActivity's injected fields from four providers.
 * The constructor and create only store the providers, and nothing is resolved until injectMembers
 * calls get() on each one for every injection. The first three values are set through the static
 * injectors of BaseAppCompatActivity_MembersInjector and BaseReviewActivity_MembersInjector, and
 * only referrerStore4 is assigned by this class itself.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity_MembersInjector;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBestLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.activity.BaseReviewActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoEditorActivity_MembersInjector implements MembersInjector<VideoEditorActivity> {
  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private final Provider<IntentValidator> intentValidatorProvider;

  private final Provider<ReviewBestLogInteractor> reviewBestLogInteractorProvider;

  // Supplies the value for the activity's referrerStore4 field.
  private final Provider<ReferrerStore> referrerStoreProvider4;

  public VideoEditorActivity_MembersInjector(
      Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<IntentValidator> intentValidatorProvider,
      Provider<ReviewBestLogInteractor> reviewBestLogInteractorProvider,
      Provider<ReferrerStore> referrerStoreProvider4) {
    this.fontScaleInfoProvider = fontScaleInfoProvider;
    this.intentValidatorProvider = intentValidatorProvider;
    this.reviewBestLogInteractorProvider = reviewBestLogInteractorProvider;
    this.referrerStoreProvider4 = referrerStoreProvider4;
  }

  public static MembersInjector<VideoEditorActivity> create(
      Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<IntentValidator> intentValidatorProvider,
      Provider<ReviewBestLogInteractor> reviewBestLogInteractorProvider,
      Provider<ReferrerStore> referrerStoreProvider4) {
    return new VideoEditorActivity_MembersInjector(fontScaleInfoProvider, intentValidatorProvider, reviewBestLogInteractorProvider, referrerStoreProvider4);
  }

  @Override
  public void injectMembers(VideoEditorActivity instance) {
    // Parent-class fields are filled first, then the activity's own field.
    BaseAppCompatActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    BaseReviewActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseReviewActivity_MembersInjector.injectReviewBestLogInteractor(instance, reviewBestLogInteractorProvider.get());
    injectReferrerStore(instance, referrerStoreProvider4.get());
  }

  // Assigns the field directly, which needs referrerStore4 to keep package access in
  // VideoEditorActivity; this class sits in the same package.
  public static void injectReferrerStore(VideoEditorActivity instance, ReferrerStore referrerStore4) {
    instance.referrerStore4 = referrerStore4;
  }
}
