/*
 * Dagger members injector for LandingWebViewActivity. injectMembers takes one value from each
 * provider and passes it to a static setter that writes the field directly. The URL params builder
 * provider is set first and the font scale provider second.
 */
package com.telvilia.mobile.domain.webview.common.view;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;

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
public final class LandingWebViewActivity_MembersInjector implements MembersInjector<LandingWebViewActivity> {
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  @Override
  public void injectMembers(LandingWebViewActivity instance) {
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProviderProvider.get());
    injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
  }

  // Static, so the field can be set without an injector instance. It assigns the field directly,
  // which works only because the field is not private and this class is in the same package.
  public static void injectUrlParamsBuilderProvider(LandingWebViewActivity instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectFontScaleInfoProvider(LandingWebViewActivity instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
