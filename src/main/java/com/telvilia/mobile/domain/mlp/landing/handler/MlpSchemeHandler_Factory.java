/*
 * Dagger factory for MlpSchemeHandler, built from a network client, the device user and a
 * SchemeHandler. get() reads the three providers, and newInstance passes the values in that order
 * to the constructor.
 */
package com.telvilia.mobile.domain.mlp.landing.handler;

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
public final class MlpSchemeHandler_Factory implements Factory<MlpSchemeHandler> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<SchemeHandler> handlerProvider;

  @Override
  public MlpSchemeHandler get() {
    // Provider order here must match the newInstance parameters, network first and handler last;
    // each call yields a new handler.
    return newInstance(networkProvider.get(), userProvider.get(), handlerProvider.get());
  }

  public static MlpSchemeHandler newInstance(CoupangNetwork network, DeviceUser user,
      SchemeHandler handler) {
    return new MlpSchemeHandler(network, user, handler);
  }
}
