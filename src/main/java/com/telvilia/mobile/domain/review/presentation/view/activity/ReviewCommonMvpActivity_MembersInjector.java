/*
 * Fills the injectable fields of a ReviewCommonMvpActivity. injectMembers takes one value from
 * each of four providers. It hands the intent validator and the font scale provider to the static
 * setters of CommonActivity_MembersInjector, and writes the tab menu helper and the theme provider
 * straight into the activity's fields.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReviewCommonMvpActivity_MembersInjector implements MembersInjector<ReviewCommonMvpActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  private Provider<ApplicationThemeProvider> applicationThemeProvider;

  /**
   * Static and needs no provider, so a caller that already holds a TabMenuHelper can set the field
   * with it.
   */
  public static void injectTabMenuHelper(ReviewCommonMvpActivity instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  /**
   * The parameter is named applicationTheme, but the value lands in the activity's
   * applicationThemeProvider field.
   */
  public static void injectApplicationTheme(ReviewCommonMvpActivity instance,
      ApplicationThemeProvider applicationTheme) {
    instance.applicationThemeProvider = applicationTheme;
  }

  /**
   * Inherited members are set before the activity's own fields. Each injection calls get() once on
   * every provider.
   */
  @Override
  public void injectMembers(ReviewCommonMvpActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectApplicationTheme(instance, applicationThemeProvider.get());
  }
}
