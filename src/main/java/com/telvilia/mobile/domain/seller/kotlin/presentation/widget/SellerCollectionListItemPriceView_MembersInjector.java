/*
 * Dagger members injector that sets SellerCollectionListItemPriceView's currencyBehaviorProvider
 * field.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget;

import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SellerCollectionListItemPriceView_MembersInjector implements MembersInjector<SellerCollectionListItemPriceView> {
  private Provider<CurrencyBehaviorProvider> currencyBehaviorSourceProvider;

  @Override
  public void injectMembers(SellerCollectionListItemPriceView instance) {
    // Takes one value from currencyBehaviorSourceProvider per call and hands it to the static
    // setter, which writes the field.
    injectCurrencyBehaviorProvider(instance, currencyBehaviorSourceProvider.get());
  }

  public static void injectCurrencyBehaviorProvider(
      SellerCollectionListItemPriceView instance,
      CurrencyBehaviorProvider currencyBehaviorProvider) {
    // Plain assignment, so a null argument leaves the field null.
    instance.currencyBehaviorProvider = currencyBehaviorProvider;
  }
}
