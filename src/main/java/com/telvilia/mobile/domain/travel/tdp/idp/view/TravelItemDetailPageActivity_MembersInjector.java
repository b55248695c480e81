/*
 * Injects a TravelItemDetailPageActivity in two steps. The intent validator and font scale
 * provider are set through CommonActivity's injector, because those fields belong to that base
 * class. The travel event manager is then assigned to the activity's own field.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelItemDetailPageActivity_MembersInjector implements MembersInjector<TravelItemDetailPageActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<TravelFragmentEventManager> eventManagerProvider;

  @Override
  public void injectMembers(TravelItemDetailPageActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  // Sets the field that the activity returns from getEventManager().
  public static void injectEventManager(TravelItemDetailPageActivity instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
