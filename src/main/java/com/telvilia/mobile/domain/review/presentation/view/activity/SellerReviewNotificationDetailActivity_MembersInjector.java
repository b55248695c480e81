/*
 * Fills a SellerReviewNotificationDetailActivity's injected fields from three providers. The
 * intent validator and the font scale provider are set through the shared
 * CommonActivity_MembersInjector helpers, while the tab menu helper is written straight into the
 * activity's own tabMenuHelper field.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SellerReviewNotificationDetailActivity_MembersInjector implements MembersInjector<SellerReviewNotificationDetailActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  @Override
  public void injectMembers(SellerReviewNotificationDetailActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
  }

  /**
   * Writes the field directly, so tabMenuHelper has to be accessible from this package.
   */
  public static void injectTabMenuHelper(
      SellerReviewNotificationDetailActivity instance, TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }
}
