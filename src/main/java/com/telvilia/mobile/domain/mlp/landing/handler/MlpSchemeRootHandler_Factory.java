/*
 * Dagger factory for MlpSchemeRootHandler, which has five dependencies: a network client, the
 * device user, a NetworkUtilProvider, a SchemeHandler and a FontScaleInfoProvider. get() reads
 * each provider once per call, and newInstance passes the values by position to the constructor.
 */
package com.telvilia.mobile.domain.mlp.landing.handler;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MlpSchemeRootHandler_Factory implements Factory<MlpSchemeRootHandler> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<SchemeHandler> handlerProvider;

  private Provider<FontScaleInfoProvider> fontScaleProvider;

  @Override
  public MlpSchemeRootHandler get() {
    // Reads the providers in constructor order and builds a new root handler on every call.
    return newInstance(networkProvider.get(), userProvider.get(), networkUtilProvider.get(), handlerProvider.get(), fontScaleProvider.get());
  }

  /**
   * Parameter order mirrors the constructor, so any change to the constructor signature has to be
   * matched here and in get().
   */
  public static MlpSchemeRootHandler newInstance(CoupangNetwork network, DeviceUser user,
      NetworkUtilProvider networkUtilProvider, SchemeHandler handler,
      FontScaleInfoProvider fontScaleInfoProvider) {
    return new MlpSchemeRootHandler(network, user, networkUtilProvider, handler, fontScaleInfoProvider);
  }
}
