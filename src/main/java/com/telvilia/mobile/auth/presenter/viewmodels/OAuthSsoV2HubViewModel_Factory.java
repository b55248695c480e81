/*
 * Builds OAuthSsoV2HubViewModel instances from one caller-supplied RequestData plus six injected
 * dependencies, including GetAuthorizationCodeV2UseCase. Each dependency is held as a Provider and
 * resolved only inside get, which passes the RequestData and the resolved values to the static
 * newInstance. newInstance calls the view model's constructor directly, so it also serves callers
 * that already hold the dependencies.
 */
package com.telvilia.mobile.auth.presenter.viewmodels;

import com.telvilia.mobile.auth.domain.CheckRedirectUriValidnessUseCase;
import com.telvilia.mobile.auth.domain.GetAuthorizationCodeV2UseCase;
import com.telvilia.mobile.auth.logger.SsoLogger;
import com.telvilia.mobile.auth.model.vo.RequestData;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OAuthSsoV2HubViewModel_Factory {
  /**
   * Providers stay unresolved until get runs, so each get call asks every provider again rather
   * than reusing values from the first call.
   */
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<GetAuthorizationCodeV2UseCase> getAuthorizationCodeV2UseCase;

  private Provider<DeviceUser> deviceUser;

  private Provider<SsoLogger> ssoLogger;

  private Provider<CheckRedirectUriValidnessUseCase> checkRedirectUriValidnessUseCase;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  public OAuthSsoV2HubViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<GetAuthorizationCodeV2UseCase> getAuthorizationCodeV2UseCase,
      Provider<DeviceUser> deviceUser, Provider<SsoLogger> ssoLogger,
      Provider<CheckRedirectUriValidnessUseCase> checkRedirectUriValidnessUseCase,
      Provider<RegionBehaviorProvider> regionBehaviorProvider) {
    this.schedulerProvider = schedulerProvider;
    this.getAuthorizationCodeV2UseCase = getAuthorizationCodeV2UseCase;
    this.deviceUser = deviceUser;
    this.ssoLogger = ssoLogger;
    this.checkRedirectUriValidnessUseCase = checkRedirectUriValidnessUseCase;
    this.regionBehaviorProvider = regionBehaviorProvider;
  }

  /**
   * RequestData goes first and untouched; the six provider results follow in the order the
   * constructor declares them.
   */
  public OAuthSsoV2HubViewModel get(RequestData requestData) {
    return newInstance(requestData, schedulerProvider.get(), getAuthorizationCodeV2UseCase.get(), deviceUser.get(), ssoLogger.get(), checkRedirectUriValidnessUseCase.get(), regionBehaviorProvider.get());
  }

  /**
   * Values are forwarded positionally, so this parameter list must follow the
   * OAuthSsoV2HubViewModel constructor's order exactly.
   */
  public static OAuthSsoV2HubViewModel newInstance(RequestData requestData,
      SchedulerProvider schedulerProvider,
      GetAuthorizationCodeV2UseCase getAuthorizationCodeV2UseCase, DeviceUser deviceUser,
      SsoLogger ssoLogger, CheckRedirectUriValidnessUseCase checkRedirectUriValidnessUseCase,
      RegionBehaviorProvider regionBehaviorProvider) {
    return new OAuthSsoV2HubViewModel(requestData, schedulerProvider, getAuthorizationCodeV2UseCase, deviceUser, ssoLogger, checkRedirectUriValidnessUseCase, regionBehaviorProvider);
  }
}
