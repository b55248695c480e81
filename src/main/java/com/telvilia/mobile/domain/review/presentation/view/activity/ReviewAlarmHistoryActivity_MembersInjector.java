/*
 * Fills ReviewAlarmHistoryActivity's injected fields. Two go through
 * CommonActivity_MembersInjector, two through ReviewCommonMvpActivity_MembersInjector, and
 * memberManager is assigned directly. Each provider's get is called once per injection, and
 * inherited fields are set first.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReviewAlarmHistoryActivity_MembersInjector implements MembersInjector<ReviewAlarmHistoryActivity> {
  private Provider<IntentValidator> intentValidator;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<TabMenuHelper> tabMenuHelper;

  private Provider<ApplicationThemeProvider> applicationThemeProvider;

  private Provider<MemberManager> memberManager;

  @Override
  public void injectMembers(ReviewAlarmHistoryActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidator.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    // Must be filled before ReviewCommonMvpActivity.onCreate, which binds the tab menu with
    // tabMenuHelper. showFragmentWithBackTitle then reads applicationThemeProvider.
    ReviewCommonMvpActivity_MembersInjector.injectTabMenuHelper(instance, tabMenuHelper.get());
    ReviewCommonMvpActivity_MembersInjector.injectApplicationThemeProvider(instance, applicationThemeProvider.get());
    // Set last; onCreate uses it only when no user is logged in.
    injectMemberManager(instance, memberManager.get());
  }

  public static void injectMemberManager(ReviewAlarmHistoryActivity instance,
      MemberManager memberManager) {
    instance.memberManager = memberManager;
  }
}
