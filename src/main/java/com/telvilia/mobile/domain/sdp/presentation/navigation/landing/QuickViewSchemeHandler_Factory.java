/*
 * Dagger factory for QuickViewSchemeHandler. Both dependencies, the quick view provider and the
 * network utility, are resolved eagerly on each get() call, so this handler receives concrete
 * objects and no deferred provider.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.sdp.interfaces.module.QuickViewProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickViewSchemeHandler_Factory implements Factory<QuickViewSchemeHandler> {
  private Provider<QuickViewProvider> quickViewProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public QuickViewSchemeHandler get() {
    // Each call builds a new handler; whether the two dependencies are shared between handlers
    // depends on their own bindings.
    return newInstance(quickViewProvider.get(), networkUtilProvider.get());
  }

  public static QuickViewSchemeHandler newInstance(QuickViewProvider quickViewProvider,
      NetworkUtilProvider networkUtilProvider) {
    return new QuickViewSchemeHandler(quickViewProvider, networkUtilProvider);
  }
}
