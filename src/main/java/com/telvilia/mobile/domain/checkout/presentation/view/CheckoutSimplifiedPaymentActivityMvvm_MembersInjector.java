/*
 * Fills a simplified payment activity's three injected members: first the two that belong to the
 * base activity, then its own title bar builder.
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
public final class CheckoutSimplifiedPaymentActivityMvvm_MembersInjector implements MembersInjector<CheckoutSimplifiedPaymentActivityMvvm> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  /**
   * Each call resolves all three providers anew and overwrites the fields. If a get throws, the
   * members after it stay unset.
   */
  @Override
  public void injectMembers(CheckoutSimplifiedPaymentActivityMvvm instance) {
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  /**
   * Public and static, so the title bar builder can be assigned on its own. The value is stored
   * without a null check.
   */
  public static void injectTitleBarBuilder(CheckoutSimplifiedPaymentActivityMvvm instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
