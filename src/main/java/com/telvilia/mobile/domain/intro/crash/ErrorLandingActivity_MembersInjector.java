/*
 * Sets ErrorLandingActivity's four injected fields from providers. injectMembers calls each
 * provider's get once, in declaration order, and hands the value to a static setter; each setter
 * can also be called alone. The setters write the activity's package-private fields directly,
 * which works because both classes are in the same package.
 */
package com.telvilia.mobile.domain.intro.crash;

import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata({})
public final class ErrorLandingActivity_MembersInjector implements MembersInjector<ErrorLandingActivity> {
  // Holds providers rather than values, so each injection asks for a value at that time; whether
  // it is a shared instance depends on the provider's binding.
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<EngModeWrapper> engModeWrapperProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  public ErrorLandingActivity_MembersInjector(
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<EngModeWrapper> engModeWrapperProvider,
      Provider<HostUrlsProvider> hostUrlsProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider) {
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.engModeWrapperProvider = engModeWrapperProvider;
    this.hostUrlsProvider = hostUrlsProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  @Override
  public void injectMembers(ErrorLandingActivity instance) {
    // Each call to injectMembers fetches new values from all four providers.
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectEngModeWrapper(instance, engModeWrapperProvider.get());
    injectHostUrlsProvider(instance, hostUrlsProvider.get());
    injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
  }

  public static void injectCrashlyticsWrapper(ErrorLandingActivity instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectEngModeWrapper(ErrorLandingActivity instance,
      EngModeWrapper engModeWrapper) {
    instance.engModeWrapper = engModeWrapper;
  }

  public static void injectHostUrlsProvider(ErrorLandingActivity instance,
      HostUrlsProvider hostUrlsProvider) {
    instance.hostUrlsProvider = hostUrlsProvider;
  }

  public static void injectFontScaleInfoProvider(ErrorLandingActivity instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
