/*
 * Fills the navigator, toast manager, resource wrapper and log interactor fields of a
 * ReviewerProfileFragment. injectMembers calls get() on each provider once and passes the value to
 * a static setter that writes one field. The navigator lands in the field named navigator, and the
 * log interactor lands in the field named logger.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerProfileLogInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The navigator binding used here carries the ReviewNavigatorInFragment qualifier.
 */
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment")
@DaggerGenerated
public final class ReviewerProfileFragment_MembersInjector implements MembersInjector<ReviewerProfileFragment> {
  private Provider<ReviewNavigator> reviewNavigatorProvider;

  private Provider<ToastManager> toastManagerProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<ReviewerProfileLogInteractor> logInteractorProvider;

  /**
   * Named after the interactor type, but this setter writes the fragment's logger field.
   */
  public static void injectLogInteractor(ReviewerProfileFragment instance,
      ReviewerProfileLogInteractor logger) {
    instance.logger = logger;
  }

  public static void injectReviewNavigator(ReviewerProfileFragment instance,
      ReviewNavigator reviewNavigator) {
    instance.navigator = reviewNavigator;
  }

  public static void injectResourceWrapper(ReviewerProfileFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectToastManager(ReviewerProfileFragment instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  @Override
  public void injectMembers(ReviewerProfileFragment instance) {
    // Fields are set in this order. A throwing get() stops injection and leaves the later fields
    // unset.
    injectReviewNavigator(instance, reviewNavigatorProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectLogInteractor(instance, logInteractorProvider.get());
  }
}
