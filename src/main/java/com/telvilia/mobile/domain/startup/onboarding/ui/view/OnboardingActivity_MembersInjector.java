/*
 * Fills the injectable fields of an OnboardingActivity. The two fields inherited from
 * BaseMvvmActivity are set through that class's own injector, and mainRemoteIntentBuilder is
 * assigned directly. Each provider is asked once per injectMembers call.
 */
package com.telvilia.mobile.domain.startup.onboarding.ui.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<MainRemoteIntentBuilder> intentBuilderProvider;

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The base-class members are filled first, so they are already set when the subclass field is
    // assigned.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    // Goes through the static helper so the assignment can also be reused on its own, outside
    // injectMembers.
    injectMainRemoteIntentBuilder(instance, intentBuilderProvider.get());
  }

  public static void injectMainRemoteIntentBuilder(OnboardingActivity instance,
      MainRemoteIntentBuilder mainRemoteIntentBuilder) {
    // Plain field assignment from another class in the same package, so mainRemoteIntentBuilder
    // must not be private.
    instance.mainRemoteIntentBuilder = mainRemoteIntentBuilder;
  }
}
