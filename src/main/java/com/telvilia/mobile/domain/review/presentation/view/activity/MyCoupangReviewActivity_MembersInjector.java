/*
 * Fills MyCoupangReviewActivity's injected fields, taking one value from each Provider.
 * injectMembers first sets fields owned by other activity classes through those classes'
 * injectors, then the four fields this activity declares. Each provider's get is called once per
 * injection. The static inject methods assign package-private fields directly, which is why those
 * fields in the activity are not private.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBestLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewFragmentLogInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyCoupangReviewActivity_MembersInjector implements MembersInjector<MyCoupangReviewActivity> {
  /**
   * The first five providers feed fields owned by other activity classes; the last four feed
   * fields declared by MyCoupangReviewActivity.
   */
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<IntentValidator> intentValidator;

  private Provider<ReviewBestLogInteractor> reviewBestLogInteractor;

  private Provider<ReviewFragmentLogInteractor> reviewFragmentLogInteractor;

  private Provider<TabMenuHelper> tabMenuHelper;

  private Provider<CartCountObserver> cartCountObserver;

  private Provider<DeviceUser> deviceUser;

  private Provider<ReviewModelProvider> reviewModelProvider;

  private Provider<ReferrerStore> referrerStore;

  @Override
  public void injectMembers(MyCoupangReviewActivity instance) {
    // The first five calls go through other classes' injectors; the last four assign this
    // activity's own fields.
    BaseAppCompatActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    BaseReviewActivity_MembersInjector.injectIntentValidator(instance, intentValidator.get());
    BaseReviewActivity_MembersInjector.injectReviewBestLogInteractor(instance, reviewBestLogInteractor.get());
    ReviewMaterialActivity_MembersInjector.injectReviewFragmentLogInteractor(instance, reviewFragmentLogInteractor.get());
    ReviewMaterialActivity_MembersInjector.injectTabMenuHelper(instance, tabMenuHelper.get());
    // cartCountObserver must be set by the time onCreate runs, because onCreate calls
    // setCartCountMvpView on it without a null check.
    injectCartCountObserver(instance, cartCountObserver.get());
    // getFragment and onResumeFragments both read deviceUser.
    injectDeviceUser(instance, deviceUser.get());
    injectReviewModelProvider(instance, reviewModelProvider.get());
    // referrerStore is read only when getVideoUploadLogInteractor first builds the logger.
    injectReferrerStore(instance, referrerStore.get());
  }

  /**
   * Public static setters like this one assign a single field without touching the other
   * providers.
   */
  public static void injectCartCountObserver(MyCoupangReviewActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectDeviceUser(MyCoupangReviewActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectReferrerStore(MyCoupangReviewActivity instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectReviewModelProvider(MyCoupangReviewActivity instance,
      ReviewModelProvider reviewModelProvider) {
    instance.reviewModelProvider = reviewModelProvider;
  }
}
