/*
 * Dagger factory for CouponSchemeHandler. The device user, member manager and network utility are
 * resolved on every get() call. The intent builder provider is forwarded untouched, so the handler
 * pulls a builder from it when it needs one.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.NetworkUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponSchemeHandler_Factory implements Factory<CouponSchemeHandler> {
  private Provider<DeviceUser> userProvider;

  private Provider intentBuilderProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public CouponSchemeHandler get() {
    // The argument order mirrors the constructor: user, intent builder provider, member manager,
    // then network utility.
    return newInstance(userProvider.get(), intentBuilderProvider, memberManagerProvider.get(), networkUtilProvider.get());
  }

  public static CouponSchemeHandler newInstance(DeviceUser user,
      javax.inject.Provider intentBuilderProvider,
      MemberManager memberManager, NetworkUtilProvider networkUtilProvider) {
    return new CouponSchemeHandler(user, intentBuilderProvider, memberManager, networkUtilProvider);
  }
}
