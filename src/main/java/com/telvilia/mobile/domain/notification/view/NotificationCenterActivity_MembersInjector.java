/*
 * Fills three fields of a NotificationCenterActivity with objects from providers given at
 * construction. The intent validator and the font scale provider are set through
 * CommonActivity_MembersInjector's static setters, and the theme provider through this class's own
 * setter. Each injectMembers call asks every provider once, in that order.
 */
package com.telvilia.mobile.domain.notification.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NotificationCenterActivity_MembersInjector implements MembersInjector<NotificationCenterActivity> {
  private final Provider<IntentValidator> intentValidatorProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private final Provider<ApplicationThemeProvider> applicationThemeProviderProvider;

  public NotificationCenterActivity_MembersInjector(
      Provider<IntentValidator> intentValidatorProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider,
      Provider<ApplicationThemeProvider> applicationThemeProviderProvider) {
    this.intentValidatorProvider = intentValidatorProvider;
    this.fontScaleInfoProviderProvider = fontScaleInfoProviderProvider;
    this.applicationThemeProviderProvider = applicationThemeProviderProvider;
  }

  @Override
  public void injectMembers(NotificationCenterActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    // This is the only field this class assigns itself. Its static setter lets other code set the
    // theme provider without going through the providers.
    injectApplicationThemeProvider(instance, applicationThemeProviderProvider.get());
  }

  public static void injectApplicationThemeProvider(NotificationCenterActivity instance,
      ApplicationThemeProvider applicationThemeProvider) {
    instance.applicationThemeProvider = applicationThemeProvider;
  }
}
