/*
 * Dagger members injector that fills the activity's fields from three providers. injectMembers
 * sets the two fields inherited from the common activity base through that base's injector, then
 * sets cartCountObserver. Each injection calls get() once on every provider.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view;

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
public final class BrandShopListRedesignActivity_MembersInjector implements MembersInjector<BrandShopListRedesignActivity> {
  private final Provider<IntentValidator> intentValidatorProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private final Provider<CartCountObserver> cartCountObserverProvider;

  public BrandShopListRedesignActivity_MembersInjector(
      Provider<IntentValidator> intentValidatorProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<CartCountObserver> cartCountObserverProvider) {
    this.intentValidatorProvider = intentValidatorProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
    this.cartCountObserverProvider = cartCountObserverProvider;
  }

  @Override
  public void injectMembers(BrandShopListRedesignActivity instance) {
    // Fields inherited from the base class are set before the activity's own field.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
  }

  /**
   * Assigns the field directly, which is why cartCountObserver has to stay non-private for this
   * injector to reach it.
   */
  public static void injectCartCountObserver(BrandShopListRedesignActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }
}
