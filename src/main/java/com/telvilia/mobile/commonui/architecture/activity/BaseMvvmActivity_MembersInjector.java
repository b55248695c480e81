/*
 * Fills the two injected fields of BaseMvvmActivity, the intent validator and the font scale
 * provider. injectMembers first gets the validator from its provider and sets it, then does the
 * same for the font scale provider. Each static setter writes one package-private field directly,
 * so it can also be called on its own with a chosen value. Both fields must be filled before the
 * activity uses them.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseMvvmActivity_MembersInjector implements MembersInjector<BaseMvvmActivity> {
  // Source of the validator, queried once per injectMembers call.
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  @Override
  public void injectMembers(BaseMvvmActivity instance) {
    // The validator is set first, then the font scale provider.
    injectIntentValidator(instance, intentValidatorProvider.get());
    injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
  }

  @InjectedFieldSignature("com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity.intentValidator")
  public static void injectIntentValidator(BaseMvvmActivity instance,
      IntentValidator intentValidator) {
    instance.intentValidator = intentValidator;
  }

  @InjectedFieldSignature("com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity.fontScaleInfoProvider")
  public static void injectFontScaleInfoProvider(BaseMvvmActivity instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
