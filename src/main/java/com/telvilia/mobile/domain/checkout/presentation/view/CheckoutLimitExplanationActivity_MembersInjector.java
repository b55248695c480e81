/*
 * Sets the three injected fields of CheckoutLimitExplanationActivity. The font-scale provider of
 * the base fragment activity goes through that class's static setter, then the title bar builder
 * and the activity's own font-scale provider go through the setters here. Each provider is
 * resolved with get() once per injectMembers call.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutLimitExplanationActivity_MembersInjector implements MembersInjector<CheckoutLimitExplanationActivity> {
  private Provider<FontScaleInfoProvider> baseFontScaleInfoProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  @Override
  public void injectMembers(CheckoutLimitExplanationActivity instance) {
    BaseFragmentActivity_MembersInjector.injectFontScaleInfoProvider(instance, baseFontScaleInfoProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    // Runs after the base-class setter, so if both writes reach the same field, this value is the
    // one kept.
    injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
  }

  public static void injectTitleBarBuilder(CheckoutLimitExplanationActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectFontScaleInfoProvider(CheckoutLimitExplanationActivity instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
