/*
 * Fills an ImageGalleryActivity's injected fields from seven providers. injectMembers hands the
 * font scale, intent validator, log interactors and tab menu helper to the BaseAppCompatActivity,
 * BaseReviewActivity and ReviewMaterialActivity injectors. It then sets the activity's own
 * referrerStore and reviewTimeProvider through the two static methods.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBestLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewFragmentLogInteractor;
import com.telvilia.mobile.domain.review.util.ReviewTimeProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ImageGalleryActivity_MembersInjector implements MembersInjector<ImageGalleryActivity> {
  /**
   * Each provider's get() is called once per injectMembers call; whether it returns a new or a
   * shared object depends on the provider.
   */
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<IntentValidator> intentValidator;

  private Provider<ReviewBestLogInteractor> bestLogInteractor;

  private Provider<ReviewFragmentLogInteractor> fragmentLogInteractor;

  private Provider<TabMenuHelper> tabMenuHelper;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<ReviewTimeProvider> reviewTimeProviderProvider;

  @Override
  public void injectMembers(ImageGalleryActivity instance) {
    // The fields handled by the three helper injector classes are set first, in that order, and
    // then the two fields declared by ImageGalleryActivity.
    BaseAppCompatActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    BaseReviewActivity_MembersInjector.injectIntentValidator(instance, intentValidator.get());
    BaseReviewActivity_MembersInjector.injectReviewBestLogInteractor(instance, bestLogInteractor.get());
    ReviewMaterialActivity_MembersInjector.injectReviewFragmentLogInteractor(instance, fragmentLogInteractor.get());
    ReviewMaterialActivity_MembersInjector.injectTabMenuHelper(instance, tabMenuHelper.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectReviewTimeProvider(instance, reviewTimeProviderProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance. It writes the package-private field
   * directly and stores null as given.
   */
  public static void injectReferrerStore(ImageGalleryActivity instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  /**
   * Same pattern as injectReferrerStore; getWriteLogInteractor later reads this field.
   */
  public static void injectReviewTimeProvider(ImageGalleryActivity instance,
      ReviewTimeProvider reviewTimeProvider) {
    instance.reviewTimeProvider = reviewTimeProvider;
  }
}
