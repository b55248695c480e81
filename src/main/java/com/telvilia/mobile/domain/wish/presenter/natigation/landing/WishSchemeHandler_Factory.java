/*
 * Creates WishSchemeHandler objects by passing the intent builder from its provider to the
 * handler's constructor.
 */
package com.telvilia.mobile.domain.wish.presenter.natigation.landing;

import com.telvilia.mobile.domain.wish.common.deeplink.WishPagerRemoteIntentBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WishSchemeHandler_Factory implements Factory<WishSchemeHandler> {
  private Provider<WishPagerRemoteIntentBuilder> wishPagerRemoteIntentBuilderProvider;

  @Override
  public WishSchemeHandler get() {
    // Every call builds a new handler with one fresh request to the provider. Whether handlers
    // share a builder depends on that provider's scope.
    return newInstance(wishPagerRemoteIntentBuilderProvider.get());
  }

  public static WishSchemeHandler newInstance(
      WishPagerRemoteIntentBuilder wishPagerRemoteIntentBuilder) {
    return new WishSchemeHandler(wishPagerRemoteIntentBuilder);
  }
}
