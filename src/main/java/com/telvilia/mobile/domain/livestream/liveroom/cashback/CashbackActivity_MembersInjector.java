/*
 * Dagger members injector for CashbackActivity that reads one value from each of its three
 * providers and writes them into the activity in a fixed order. The intent validator and the font
 * scale provider are set through CommonActivity_MembersInjector's static setters, because those
 * fields belong to the shared activity base. The title bar builder is set by this class's own
 * static setter. Each provider's get() runs once per injectMembers call.
 */
package com.telvilia.mobile.domain.livestream.liveroom.cashback;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CashbackActivity_MembersInjector implements MembersInjector<CashbackActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  @Override
  public void injectMembers(CashbackActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
  }

  // Static, so it can be called without an instance of this injector. It assigns the
  // package-visible field directly and does not check for null.
  public static void injectTitleBarBuilder(CashbackActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
