/*
 * Dagger MembersInjector that fills five fields of a WrittenReviewFragment. The constructor and
 * create only store the providers, and injectMembers calls get() on each one per injection, in a
 * fixed order. It passes each value to a static method that assigns one field. The
 * QualifierMetadata names ReviewNavigatorInFragment, so the navigator comes from a binding under
 * that qualifier.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.WrittenReviewLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WrittenReviewFragment_MembersInjector implements MembersInjector<WrittenReviewFragment> {
  // Supplies the navigator bound under the ReviewNavigatorInFragment qualifier.
  private final Provider<ReviewNavigator> reviewNavigatorProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<WrittenReviewLogger> writtenReviewLoggerProvider;

  private final Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  public WrittenReviewFragment_MembersInjector(
      Provider<ReviewNavigator> reviewNavigatorProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<WrittenReviewLogger> writtenReviewLoggerProvider,
      Provider<CommonViewTypeStore> commonViewTypeStoreProvider) {
    this.reviewNavigatorProvider = reviewNavigatorProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.writtenReviewLoggerProvider = writtenReviewLoggerProvider;
    this.commonViewTypeStoreProvider = commonViewTypeStoreProvider;
  }

  public static MembersInjector<WrittenReviewFragment> create(
      Provider<ReviewNavigator> reviewNavigatorProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<WrittenReviewLogger> writtenReviewLoggerProvider,
      Provider<CommonViewTypeStore> commonViewTypeStoreProvider) {
    return new WrittenReviewFragment_MembersInjector(reviewNavigatorProvider, toastManagerProvider, referrerStoreProvider, writtenReviewLoggerProvider, commonViewTypeStoreProvider);
  }

  @Override
  public void injectMembers(WrittenReviewFragment instance) {
    // Every field gets a value from get() here; whether it is new or shared depends on each
    // binding.
    injectReviewNavigator(instance, reviewNavigatorProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectWrittenReviewLogger(instance, writtenReviewLoggerProvider.get());
    injectCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
  }

  // Assigns the field directly, so reviewNavigator in the fragment must stay visible within this
  // package; the same applies to the other four injectors.
  public static void injectReviewNavigator(WrittenReviewFragment instance,
      ReviewNavigator reviewNavigatorProvider) {
    instance.reviewNavigator = reviewNavigatorProvider;
  }

  public static void injectToastManager(WrittenReviewFragment instance,
      ToastManager toastManagerProvider) {
    instance.toastManager = toastManagerProvider;
  }

  public static void injectReferrerStore(WrittenReviewFragment instance,
      ReferrerStore referrerStoreProvider) {
    instance.referrerStore = referrerStoreProvider;
  }

  public static void injectWrittenReviewLogger(WrittenReviewFragment instance,
      WrittenReviewLogger writtenReviewLoggerProvider) {
    // Sets the logger field that the writtenReviewLoggerProvider supplies.
    instance.writtenReviewLogger = writtenReviewLoggerProvider;
  }

  public static void injectCommonViewTypeStore(WrittenReviewFragment instance,
      CommonViewTypeStore commonViewTypeStoreProvider) {
    instance.commonViewTypeStore = commonViewTypeStoreProvider;
  }
}
