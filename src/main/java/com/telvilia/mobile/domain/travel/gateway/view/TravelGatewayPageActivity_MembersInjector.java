/*
 * Fills a gateway activity's fields from three providers, setting the two fields it inherits from
 * the common activity before its own event manager.
 */
package com.telvilia.mobile.domain.travel.gateway.view;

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
public final class TravelGatewayPageActivity_MembersInjector implements MembersInjector<TravelGatewayPageActivity> {
  /**
   * Supplies the event manager that the activity returns from getFragmentEventManager.
   */
  private Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider;

  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  @Override
  public void injectMembers(TravelGatewayPageActivity instance) {
    // Inherited fields go through the common activity's static helpers, and each provider is asked
    // once per call.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectTravelFragmentEventManager(instance, travelFragmentEventManagerProvider.get());
  }

  /**
   * Static, so it can also be called without a provider; it writes the package-visible field
   * directly.
   */
  public static void injectTravelFragmentEventManager(TravelGatewayPageActivity instance,
      TravelFragmentEventManager travelFragmentEventManager) {
    instance.travelFragmentEventManager = travelFragmentEventManager;
  }
}
