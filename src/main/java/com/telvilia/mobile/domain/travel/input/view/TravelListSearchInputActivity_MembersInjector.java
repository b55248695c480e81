/*
 * Dagger members injector for TravelListSearchInputActivity. injectMembers sets the intent
 * validator and font scale provider inherited from CommonActivity first, then the activity's own
 * eventManager, each from its own provider.
 */
package com.telvilia.mobile.domain.travel.input.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelListSearchInputActivity_MembersInjector implements MembersInjector<TravelListSearchInputActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<TravelFragmentEventManager> eventManagerProvider;

  @Override
  public void injectMembers(TravelListSearchInputActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  /**
   * Assigns the package-visible field directly; being static, it needs no injector instance to be
   * called.
   */
  public static void injectEventManager(TravelListSearchInputActivity instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
