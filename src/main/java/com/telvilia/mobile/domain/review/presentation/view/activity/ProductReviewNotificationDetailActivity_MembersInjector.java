/*
 * Assigns the four injected fields of ProductReviewNotificationDetailActivity, each from its own
 * Provider. intentValidator and fontScaleInfoProvider are set through
 * CommonActivity_MembersInjector. The static methods here assign referrerStore and tabMenuHelper
 * directly, so the activity must keep those two fields visible within this package.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProductReviewNotificationDetailActivity_MembersInjector implements MembersInjector<ProductReviewNotificationDetailActivity> {
  private Provider<IntentValidator> intentValidator;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<ReferrerStore> referrerStore;

  private Provider<TabMenuHelper> tabMenuHelper;

  @Override
  public void injectMembers(ProductReviewNotificationDetailActivity instance) {
    // The fields handled by CommonActivity_MembersInjector are set before the two assigned by this
    // class.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidator.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectReferrerStore(instance, referrerStore.get());
    injectTabMenuHelper(instance, tabMenuHelper.get());
  }

  public static void injectReferrerStore(ProductReviewNotificationDetailActivity instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectTabMenuHelper(ProductReviewNotificationDetailActivity instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }
}
