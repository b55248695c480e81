/*
 * Dagger factory for OfferListSchemeHandler. The network utility is resolved on each get() call.
 * The intent builder provider is passed unresolved, and the handler asks it for a builder each
 * time handleContext launches a screen.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing;

import com.telvilia.mobile.common.network.NetworkUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfferListSchemeHandler_Factory implements Factory<OfferListSchemeHandler> {
  private Provider provider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public OfferListSchemeHandler get() {
    return newInstance(provider, networkUtilProvider.get());
  }

  public static OfferListSchemeHandler newInstance(
      javax.inject.Provider provider,
      NetworkUtilProvider networkUtilProvider) {
    return new OfferListSchemeHandler(provider, networkUtilProvider);
  }
}
