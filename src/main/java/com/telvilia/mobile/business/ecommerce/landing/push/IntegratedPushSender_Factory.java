/*
 * Dagger factory for IntegratedPushSender. get() takes one MarketingPushSender and one
 * SmartPushSender from its providers and passes both to the constructor through newInstance. Code
 * that already holds both senders can call newInstance directly.
 */
package com.telvilia.mobile.business.ecommerce.landing.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntegratedPushSender_Factory implements Factory<IntegratedPushSender> {
  private Provider marketingPushSenderProvider;

  private Provider smartPushSenderProvider;

  @Override
  public IntegratedPushSender get() {
    // The casts are needed because both provider fields are raw types.
    return newInstance((MarketingPushSender) marketingPushSenderProvider.get(), (SmartPushSender) smartPushSenderProvider.get());
  }

  public static IntegratedPushSender newInstance(final MarketingPushSender marketingPushSender, final SmartPushSender smartPushSender) {
    return new IntegratedPushSender(marketingPushSender, smartPushSender);
  }
}
