/*
 * Dagger members injector for OTPPopupActivity. On each call, injectMembers resolves each of its
 * six providers once and assigns the results in a fixed order. The first two values go through the
 * BaseMvvmActivity injector, which sets the inherited fields. The other four go through this
 * class's static helpers, which write the activity's own fields. Other code can also call those
 * helpers to set a single field without the full set of providers.
 */
package com.telvilia.mobile.auth.otppopup.view;

import com.telvilia.mobile.auth.otppopup.logger.OTPPopupLogger;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.platform.member.log.MemberLogFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OTPPopupActivity_MembersInjector implements MembersInjector<OTPPopupActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<OTPPopupLogger> loggerProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<DisparityComponentProvider> disparityComponentProvider;

  private Provider<MemberLogFacade> memberLogFacadeProvider;

  @Override
  public void injectMembers(OTPPopupActivity instance) {
    // The inherited fields are set through the superclass injector, not assigned here.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectDisparityComponentProvider(instance, disparityComponentProvider.get());
    injectMemberLogFacade(instance, memberLogFacadeProvider.get());
  }

  /**
   * The field is written directly, so it must not be private in OTPPopupActivity.
   */
  public static void injectLogger(OTPPopupActivity instance, OTPPopupLogger logger) {
    instance.logger = logger;
  }

  public static void injectCrashlyticsWrapper(OTPPopupActivity instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  /**
   * Stores the disparity provider in the activity's phoneValidatorProvider field.
   */
  public static void injectDisparityComponentProvider(OTPPopupActivity instance,
      DisparityComponentProvider disparityComponentProvider) {
    instance.phoneValidatorProvider = disparityComponentProvider;
  }

  public static void injectMemberLogFacade(OTPPopupActivity instance,
      MemberLogFacade memberLogFacade) {
    instance.memberLogFacade = memberLogFacade;
  }
}
