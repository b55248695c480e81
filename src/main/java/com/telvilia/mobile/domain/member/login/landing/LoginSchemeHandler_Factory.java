/*
 * Dagger factory that builds a LoginSchemeHandler from four providers. get resolves each provider
 * when it is called, in the order user, scheme handler, feature flag map and callback mapper, then
 * hands the four results to newInstance. No handler is cached, so every call to get builds a new
 * one. Callers that already hold the four dependencies can call newInstance directly.
 */
package com.telvilia.mobile.domain.member.login.landing;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.util.LoginSchemeCallbackActionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginSchemeHandler_Factory implements Factory<LoginSchemeHandler> {
  private Provider<DeviceUser> userProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<FeatureFlagMap> featureFlagMapProvider;

  private Provider<LoginSchemeCallbackActionMapper> callbackActionMapperProvider;

  @Override
  public LoginSchemeHandler get() {
    return newInstance(userProvider.get(), schemeHandlerProvider.get(), featureFlagMapProvider.get(), callbackActionMapperProvider.get());
  }

  // Passes its arguments straight to the constructor without checking them, so a null argument
  // reaches LoginSchemeHandler unchanged.
  public static LoginSchemeHandler newInstance(DeviceUser user, SchemeHandler schemeHandler,
      FeatureFlagMap featureFlagMap, LoginSchemeCallbackActionMapper callbackActionMapper) {
    return new LoginSchemeHandler(user, schemeHandler, featureFlagMap, callbackActionMapper);
  }
}
