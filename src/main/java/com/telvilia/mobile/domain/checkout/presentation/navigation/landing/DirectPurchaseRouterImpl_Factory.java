/*
 * Dagger factory that builds a DirectPurchaseRouterImpl: get() resolves the Context provider to an
 * instance and hands the other four providers through unresolved, so the router receives them as
 * providers and not as values.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class DirectPurchaseRouterImpl_Factory implements Factory<DirectPurchaseRouterImpl> {
  private Provider<Context> contextProvider;

  private Provider currentTimeProvider;

  private Provider checkoutActivityAuthPasswordManagerProvider;

  private Provider repositoryProvider;

  private Provider cartSharedPrefInterfaceProvider;

  @Override
  public DirectPurchaseRouterImpl get() {
    // Only the Context is fetched here, and every get() call constructs a new router around the
    // same four provider objects.
    return newInstance(contextProvider.get(), currentTimeProvider, checkoutActivityAuthPasswordManagerProvider, repositoryProvider, cartSharedPrefInterfaceProvider);
  }

  public static DirectPurchaseRouterImpl newInstance(Context context,
      javax.inject.Provider currentTimeProvider,
      javax.inject.Provider checkoutActivityAuthPasswordManagerProvider,
      javax.inject.Provider repositoryProvider,
      javax.inject.Provider cartSharedPrefInterfaceProvider) {
    return new DirectPurchaseRouterImpl(context, currentTimeProvider, checkoutActivityAuthPasswordManagerProvider, repositoryProvider, cartSharedPrefInterfaceProvider);
  }
}
