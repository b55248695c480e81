/*
 * Dagger members injector for PopupWebViewActivity. injectMembers first fills the two fields
 * declared on CommonActivity through that class's own static injector methods. It then sets the
 * URL params builder provider declared on this activity. Each call takes a fresh get from each
 * provider, so any scoping comes from the providers and not from this class.
 */
package com.telvilia.mobile.domain.webview.common.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PopupWebViewActivity_MembersInjector implements MembersInjector<PopupWebViewActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider;

  @Override
  public void injectMembers(PopupWebViewActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProviderProvider.get());
  }

  // Assigns the field directly, so the field must stay visible to this package.
  public static void injectUrlParamsBuilderProvider(PopupWebViewActivity instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }
}
