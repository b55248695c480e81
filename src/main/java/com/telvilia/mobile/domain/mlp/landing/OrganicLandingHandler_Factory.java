/*
 * Dagger factory for OrganicLandingHandler, built from three providers: a network client, the
 * device user and a SchemeHandler. get() reads all three and passes them in that order to
 * newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.mlp.landing;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrganicLandingHandler_Factory implements Factory<OrganicLandingHandler> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<SchemeHandler> handlerProvider;

  @Override
  public OrganicLandingHandler get() {
    // Providers are read in constructor order (network, user, handler), and a new handler is
    // created on every call.
    return newInstance(networkProvider.get(), userProvider.get(), handlerProvider.get());
  }

  public static OrganicLandingHandler newInstance(CoupangNetwork network, DeviceUser user,
      SchemeHandler handler) {
    return new OrganicLandingHandler(network, user, handler);
  }
}
