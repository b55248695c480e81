/*
 * Builds CategoryNavigatorSchemeHandler objects for injection. get resolves the scheme handler,
 * network and network-utility providers to values and passes them to newInstance, which calls the
 * constructor with them in that same order. Each get therefore returns a new handler.
 */
package com.telvilia.mobile.domain.category.presentation.navigation.landing;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryNavigatorSchemeHandler_Factory implements Factory<CategoryNavigatorSchemeHandler> {
  private Provider<SchemeHandler> handlerProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<NetworkUtilProvider> utilProvider;

  @Override
  public CategoryNavigatorSchemeHandler get() {
    return newInstance(handlerProvider.get(), networkProvider.get(), utilProvider.get());
  }

  /**
   * Static form that lets callers supply already-resolved dependencies; the argument order matches
   * the constructor.
   */
  public static CategoryNavigatorSchemeHandler newInstance(SchemeHandler handler,
      CoupangNetwork network, NetworkUtilProvider util) {
    return new CategoryNavigatorSchemeHandler(handler, network, util);
  }
}
