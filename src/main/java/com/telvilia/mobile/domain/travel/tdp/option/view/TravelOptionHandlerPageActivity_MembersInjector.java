/*
 * Injects a TravelOptionHandlerPageActivity. The intent validator and font-scale info provider are
 * set through the common activity's injector methods, then the fragment event manager through this
 * class's own setter.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelOptionHandlerPageActivity_MembersInjector implements MembersInjector<TravelOptionHandlerPageActivity> {
  private Provider intentValidatorProvider;

  private Provider fontScaleInfoProvider;

  private Provider fragmentEventManagerProvider;

  /**
   * Each provider's get() is called once per injectMembers call, in the order shown, so base-class
   * fields are filled before the activity's own field.
   */
  @Override
  public void injectMembers(TravelOptionHandlerPageActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, (IntentValidator) intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, (FontScaleInfoProvider) fontScaleInfoProvider.get());
    injectFragmentEventManager(instance, (TravelFragmentEventManager) fragmentEventManagerProvider.get());
  }

  /**
   * Assigns the package-visible field directly, and getEventManager later returns that field.
   */
  public static void injectFragmentEventManager(TravelOptionHandlerPageActivity instance,
      TravelFragmentEventManager fragmentEventManager) {
    instance.fragmentEventManager = fragmentEventManager;
  }
}
