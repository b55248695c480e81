/*
 * Dagger factory for RepaymentSchemaHandler that uses both injection styles: the handler
 * dependency is handed over as a provider, while ResourceWrapper is resolved on each get() call
 * and passed as a value.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepaymentSchemaHandler_Factory implements Factory<RepaymentSchemaHandler> {
  private Provider handlerProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  @Override
  public RepaymentSchemaHandler get() {
    // Each call builds a new handler with a freshly fetched ResourceWrapper.
    return newInstance(handlerProvider, resourceWrapperProvider.get());
  }

  public static RepaymentSchemaHandler newInstance(javax.inject.Provider handlerProvider,
      ResourceWrapper resourceWrapper) {
    return new RepaymentSchemaHandler(handlerProvider, resourceWrapper);
  }
}
