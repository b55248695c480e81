/*
 * Provides the OfferListRemoteIntentBuilder.IntentBuilder that SdpSingletonModule's companion
 * returns. The instance get method and the static provideOfferListRemoteIntentBuilder share one
 * path, and that path keeps no state between calls.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.navigation.deeplink.OfferListRemoteIntentBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SdpSingletonModule_Companion_ProvideOfferListRemoteIntentBuilderFactory implements Factory<OfferListRemoteIntentBuilder.IntentBuilder> {
  @Override
  public OfferListRemoteIntentBuilder.IntentBuilder get() {
    return provideOfferListRemoteIntentBuilder();
  }

  public static OfferListRemoteIntentBuilder.IntentBuilder provideOfferListRemoteIntentBuilder() {
    // The nested IntentBuilder type, not the outer OfferListRemoteIntentBuilder, is what this
    // binding offers. Requests for the outer type are not served here.
    return Preconditions.d(SdpSingletonModule.Companion.provideOfferListRemoteIntentBuilder());
  }

  private static final class InstanceHolder {
    static final SdpSingletonModule_Companion_ProvideOfferListRemoteIntentBuilderFactory INSTANCE = new SdpSingletonModule_Companion_ProvideOfferListRemoteIntentBuilderFactory();
  }
}
