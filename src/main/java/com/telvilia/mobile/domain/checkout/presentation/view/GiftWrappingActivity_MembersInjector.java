/*
 * Sets a gift wrapping activity's injected members. The intent validator and font scale info go
 * through BaseMvvmActivity_MembersInjector, then the title bar builder goes through the setter
 * here.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class GiftWrappingActivity_MembersInjector implements MembersInjector<GiftWrappingActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  /**
   * Base-activity members are written before the subclass field. Each provider is resolved once
   * per call, so injecting twice replaces all three values.
   */
  @Override
  public void injectMembers(GiftWrappingActivity instance) {
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  /**
   * Assigns the title bar builder directly with no checks, and can be called without running
   * injectMembers.
   */
  public static void injectTitleBarBuilder(GiftWrappingActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
