/*
 * Fills the injectable fields of a TravelListPageCategoryActivity from three providers. The
 * constructor only stores the providers. Each injectMembers call asks every provider once for its
 * value at that moment. The intent validator and font scale provider go through the shared
 * CommonActivity injector, and the event manager is set through the static helper below, which
 * other code can also call to set that one field.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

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
public final class TravelListPageCategoryActivity_MembersInjector implements MembersInjector<TravelListPageCategoryActivity> {
  private final Provider<IntentValidator> intentValidatorProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private final Provider<TravelFragmentEventManager> eventManagerProvider;

  public TravelListPageCategoryActivity_MembersInjector(
      Provider<IntentValidator> intentValidatorProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider,
      Provider<TravelFragmentEventManager> eventManagerProvider) {
    this.intentValidatorProvider = intentValidatorProvider;
    this.fontScaleInfoProviderProvider = fontScaleInfoProviderProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public void injectMembers(TravelListPageCategoryActivity instance) {
    // The two base activity fields are set through CommonActivity's injector, so that class
    // decides how they are stored. Only the event manager is assigned in this class.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  /**
   * Writes straight to the package-private field. This works only because this class is in the
   * same package as the activity.
   */
  public static void injectEventManager(TravelListPageCategoryActivity instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
