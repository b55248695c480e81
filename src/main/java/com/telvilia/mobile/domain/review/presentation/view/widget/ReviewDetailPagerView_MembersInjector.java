/*
 * Dagger members injector for ReviewDetailPagerView. It holds providers for the shared preference
 * and the pager logger. On injectMembers it fetches one instance from each provider and writes it
 * into the view's sharedPreference and logger fields.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import com.telvilia.mobile.domain.review.data.sharedpref.ReviewSharedPreference;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailPagerLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReviewDetailPagerView_MembersInjector implements MembersInjector<ReviewDetailPagerView> {
  private final Provider<ReviewSharedPreference> sharedPreferenceProvider;

  private final Provider<ReviewDetailPagerLogger> loggerProvider;

  public ReviewDetailPagerView_MembersInjector(
      Provider<ReviewSharedPreference> sharedPreferenceProvider,
      Provider<ReviewDetailPagerLogger> loggerProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(ReviewDetailPagerView instance) {
    // Each injectMembers call asks both providers again, so the scoping of the bound types decides
    // whether a view gets a shared or a new instance.
    injectSharedPreference(instance, sharedPreferenceProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * The static setters assign one field directly and write to fields of the view that are not
   * private, so those fields must stay reachable from this package.
   */
  public static void injectSharedPreference(ReviewDetailPagerView instance,
      ReviewSharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }

  public static void injectLogger(ReviewDetailPagerView instance, ReviewDetailPagerLogger logger) {
    instance.logger = logger;
  }
}
