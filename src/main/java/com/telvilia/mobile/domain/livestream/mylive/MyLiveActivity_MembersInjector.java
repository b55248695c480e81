/*
 * Injects the live activity's dependencies, two values shared with the common activity base plus
 * its own title bar builder, reading each from its provider on every call.
 */
package com.telvilia.mobile.domain.livestream.mylive;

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
public final class MyLiveActivity_MembersInjector implements MembersInjector<MyLiveActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  @Override
  public void injectMembers(MyLiveActivity instance) {
    // The first two fields belong to the common base, so their setters come from that base's
    // injector.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  public static void injectTitleBarBuilder(MyLiveActivity instance,
      TitleBarBuilder titleBarBuilder) {
    // A direct field write, so the field must not be private.
    instance.titleBarBuilder = titleBarBuilder;
  }
}
