/*
 * Injects three fields into the view-pager activity. Two belong to the common activity base class
 * and are set through CommonActivity_MembersInjector's static setters; the cart-count observer is
 * set by this class's own setter. Values come from raw providers and are cast to each field's
 * type.
 */
package com.telvilia.mobile.domain.brandshop.view;

import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandShopCollectionViewPagerActivity_MembersInjector implements MembersInjector<BrandShopCollectionViewPagerActivity> {
  private Provider intentValidatorProvider;

  private Provider fontScaleInfoProviderProvider;

  private Provider cartCountObserverProvider;

  @Override
  public void injectMembers(
      BrandShopCollectionViewPagerActivity brandShopCollectionViewPagerActivity) {
    // Base-class fields are filled first, then the activity's own field.
    CommonActivity_MembersInjector.injectIntentValidator(brandShopCollectionViewPagerActivity, (IntentValidator) this.intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(brandShopCollectionViewPagerActivity, (FontScaleInfoProvider) this.fontScaleInfoProviderProvider.get());
    injectCartCountObserver(brandShopCollectionViewPagerActivity, (CartCountObserver) this.cartCountObserverProvider.get());
  }

  /**
   * Public and static, so other code can set the observer without this injector. The value is
   * stored without a null check.
   */
  public static void injectCartCountObserver(BrandShopCollectionViewPagerActivity brandShopCollectionViewPagerActivity,
      CartCountObserver cartCountObserver) {
    brandShopCollectionViewPagerActivity.cartCountObserver = cartCountObserver;
  }
}
