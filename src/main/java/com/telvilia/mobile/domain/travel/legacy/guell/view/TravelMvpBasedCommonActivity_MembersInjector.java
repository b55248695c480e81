/*
 * Fills the injected fields of a TravelMvpBasedCommonActivity from three providers. The intent
 * validator and font-scale provider belong to the parent activity class, so they are set through
 * that class's injector. The cart count observer is assigned directly to its public field.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelMvpBasedCommonActivity_MembersInjector implements MembersInjector<TravelMvpBasedCommonActivity> {
  private final Provider<IntentValidator> intentValidatorProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private final Provider<CartCountObserver> cartCountObserverProvider;

  public TravelMvpBasedCommonActivity_MembersInjector(
      Provider<IntentValidator> intentValidatorProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider,
      Provider<CartCountObserver> cartCountObserverProvider) {
    this.intentValidatorProvider = intentValidatorProvider;
    this.fontScaleInfoProviderProvider = fontScaleInfoProviderProvider;
    this.cartCountObserverProvider = cartCountObserverProvider;
  }

  // get is called on each injection, so whether instances are shared depends on each binding's
  // scope; parent fields are set before cartCountObserver.
  @Override
  public void injectMembers(TravelMvpBasedCommonActivity instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
  }

  // Static and public, so other injectors can set the same field.
  public static void injectCartCountObserver(TravelMvpBasedCommonActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }
}
