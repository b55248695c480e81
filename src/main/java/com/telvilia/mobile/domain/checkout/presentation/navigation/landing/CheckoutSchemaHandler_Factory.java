/*
 * Dagger factory for CheckoutSchemaHandler that resolves the resource wrapper and network
 * utilities once per get, while passing the builder provider through unresolved.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutSchemaHandler_Factory implements Factory<CheckoutSchemaHandler> {
  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider builderProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public CheckoutSchemaHandler get() {
    // The builder provider is handed over as is so the handler can take a builder on each
    // handleContext call; each get also makes a new handler, whose fields hold per-link state.
    return newInstance(resourceWrapperProvider.get(), builderProvider, networkUtilProvider.get());
  }

  public static CheckoutSchemaHandler newInstance(ResourceWrapper resourceWrapper,
      javax.inject.Provider builderProvider, NetworkUtilProvider networkUtilProvider) {
    return new CheckoutSchemaHandler(resourceWrapper, builderProvider, networkUtilProvider);
  }
}
