/*
 * Dagger members injector for TravelGatewaySearchInputActivity. It holds one provider per injected
 * field: two for fields declared in the common activity base and one for the activity's own event
 * manager. injectMembers asks each provider for its value only when it is called. It assigns the
 * base fields through CommonActivity_MembersInjector first and the event manager last.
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

@DaggerGenerated
@QualifierMetadata
public final class TravelGatewaySearchInputActivity_MembersInjector implements MembersInjector<TravelGatewaySearchInputActivity> {
  private final Provider<IntentValidator> intentValidatorProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private final Provider<TravelFragmentEventManager> fragmentEventManagerProvider;

  public TravelGatewaySearchInputActivity_MembersInjector(
      Provider<IntentValidator> intentValidatorProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<TravelFragmentEventManager> fragmentEventManagerProvider) {
    this.intentValidatorProvider = intentValidatorProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
    this.fragmentEventManagerProvider = fragmentEventManagerProvider;
  }

  public static MembersInjector<TravelGatewaySearchInputActivity> create(
      Provider<IntentValidator> intentValidatorProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<TravelFragmentEventManager> fragmentEventManagerProvider) {
    // Only forwards the three providers to the constructor.
    return new TravelGatewaySearchInputActivity_MembersInjector(intentValidatorProvider, fontScaleInfoProvider, fragmentEventManagerProvider);
  }

  @Override
  public void injectMembers(TravelGatewaySearchInputActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectFragmentEventManager(instance, fragmentEventManagerProvider.get());
  }

  /**
   * This static method writes the field directly, which is why fragmentEventManager in the
   * activity cannot be private. It can be called on its own to set just this field.
   */
  public static void injectFragmentEventManager(TravelGatewaySearchInputActivity instance,
      TravelFragmentEventManager fragmentEventManager) {
    instance.fragmentEventManager = fragmentEventManager;
  }
}
