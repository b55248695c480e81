/*
 * Sets the three injected fields of TravelDetailPageImageListActivity. The intent validator and
 * font scale provider go through the common activity injector, then the travel event manager goes
 * through its own static setter.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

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
public final class TravelDetailPageImageListActivity_MembersInjector implements MembersInjector<TravelDetailPageImageListActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<TravelFragmentEventManager> eventManagerProvider;

  @Override
  public void injectMembers(TravelDetailPageImageListActivity instance) {
    // Each get() runs once per injection, in base-first order. The event manager is written last,
    // so it is in place only after injectMembers returns.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  /**
   * Writes the field directly; a null value is stored unchanged.
   */
  public static void injectEventManager(TravelDetailPageImageListActivity instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
