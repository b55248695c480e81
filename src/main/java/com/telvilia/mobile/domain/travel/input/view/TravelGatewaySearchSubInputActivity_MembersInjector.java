/*
 * Dagger members injector for TravelGatewaySearchSubInputActivity that fills fields level by
 * level. It sets the two CommonActivity fields first, then the fragment event manager declared by
 * TravelGatewaySearchInputActivity, and last this class's own eventManager. The two
 * TravelFragmentEventManager providers are queried separately, so each of those two fields gets
 * its own get() result.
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
public final class TravelGatewaySearchSubInputActivity_MembersInjector implements MembersInjector<TravelGatewaySearchSubInputActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<TravelFragmentEventManager> gatewayEventManagerProvider;

  private Provider<TravelFragmentEventManager> eventManagerProvider;

  @Override
  public void injectMembers(TravelGatewaySearchSubInputActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    // The inherited fragment event manager is set through TravelGatewaySearchInputActivity's
    // injector, with a value from gatewayEventManagerProvider rather than eventManagerProvider.
    TravelGatewaySearchInputActivity_MembersInjector.injectFragmentEventManager(instance, gatewayEventManagerProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  public static void injectEventManager(TravelGatewaySearchSubInputActivity instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
