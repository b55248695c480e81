/*
 * Fills the two injected fields of CommonActivity for any view and presenter types. injectMembers
 * sets the intent validator and then the font scale provider, taking one value from each provider.
 * The static setters accept the raw activity type, which the rawtypes suppression allows, so one
 * setter serves every type-argument combination. Both fields must be set before onPreCreate, which
 * calls the validator, and before onResume, which uses the font scale provider.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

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
public final class CommonActivity_MembersInjector<VIEW extends MvpView, PRESENTER extends MvpPresenter<VIEW>> implements MembersInjector<CommonActivity<VIEW, PRESENTER>> {
  // Queried once per injectMembers call.
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  @Override
  public void injectMembers(CommonActivity<VIEW, PRESENTER> instance) {
    // The validator is set before the font scale provider.
    injectIntentValidator(instance, intentValidatorProvider.get());
    injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
  }

  @InjectedFieldSignature("com.telvilia.mobile.commonui.architecture.activity.CommonActivity.intentValidator")
  public static void injectIntentValidator(CommonActivity instance, IntentValidator intentValidator) {
    instance.intentValidator = intentValidator;
  }

  @InjectedFieldSignature("com.telvilia.mobile.commonui.architecture.activity.CommonActivity.fontScaleInfoProvider")
  public static void injectFontScaleInfoProvider(CommonActivity instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
