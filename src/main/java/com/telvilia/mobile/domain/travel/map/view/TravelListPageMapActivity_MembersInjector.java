/*
 * Injects the activity's dependencies from three providers held since construction. On each
 * injectMembers call it takes one value from every provider and assigns it to the activity. The
 * intent validator and font-scale info go through the shared CommonActivity injector, and the
 * event manager goes through this class's own injectEventManager. The injector must run before the
 * activity uses any of these fields.
 */
package com.telvilia.mobile.domain.travel.map.view;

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
public final class TravelListPageMapActivity_MembersInjector implements MembersInjector<TravelListPageMapActivity> {
  private final Provider<IntentValidator> intentValidatorProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private final Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider;

  public TravelListPageMapActivity_MembersInjector(Provider<IntentValidator> intentValidatorProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider) {
    this.intentValidatorProvider = intentValidatorProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
    this.travelFragmentEventManagerProvider = travelFragmentEventManagerProvider;
  }

  public static MembersInjector<TravelListPageMapActivity> create(
      Provider<IntentValidator> intentValidatorProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider) {
    return new TravelListPageMapActivity_MembersInjector(intentValidatorProvider, fontScaleInfoProvider, travelFragmentEventManagerProvider);
  }

  /**
   * Writes the field directly and does no null check, so it assigns whatever value is passed in.
   */
  public static void injectEventManager(TravelListPageMapActivity instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  @Override
  public void injectMembers(TravelListPageMapActivity instance) {
    // Base-class members are set first, then the subclass's event manager.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectEventManager(instance, travelFragmentEventManagerProvider.get());
  }
}
