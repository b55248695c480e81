/*
 * Fills the detail activity's injected fields from three providers: two fields inherited from the
 * common activity base are set through that base's static injectors, then the activity's own title
 * bar builder.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoupangPickDetailActivity_MembersInjector implements MembersInjector<CoupangPickDetailActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  /**
   * Static setter that writes the title bar builder field directly with no null check;
   * injectMembers uses it, and it needs no injector instance.
   */
  public static void injectTitleBarBuilder(CoupangPickDetailActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  @Override
  public void injectMembers(CoupangPickDetailActivity instance) {
    // Base-class fields are set before the subclass's own field, and each provider's get() runs
    // once per injectMembers call.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }
}
