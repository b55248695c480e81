/*
 * Builds OAuthSsoV3HubViewModel instances from a caller-supplied RequestData and six injected
 * dependencies, reusing GetAuthorizationCodeV2UseCase. Get resolves each Provider and passes the
 * values with the RequestData to the static newInstance, which calls the constructor. Unlike the
 * other two hub factories, CheckRedirectUriValidnessUseCase comes right after the use case and
 * before DeviceUser and SsoLogger.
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
public final class OAuthSsoV3HubViewModel_Factory {
  /**
   * Providers are resolved only inside get, so each call queries all six of them again.
   */
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<GetAuthorizationCodeV2UseCase> getAuthorizationCodeV2UseCase;

  private Provider<CheckRedirectUriValidnessUseCase> checkRedirectUriValidnessUseCase;

  private Provider<DeviceUser> deviceUser;

  private Provider<SsoLogger> ssoLogger;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  public OAuthSsoV3HubViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<GetAuthorizationCodeV2UseCase> getAuthorizationCodeV2UseCase,
      Provider<CheckRedirectUriValidnessUseCase> checkRedirectUriValidnessUseCase,
      Provider<DeviceUser> deviceUser, Provider<SsoLogger> ssoLogger,
      Provider<RegionBehaviorProvider> regionBehaviorProvider) {
    this.schedulerProvider = schedulerProvider;
    this.getAuthorizationCodeV2UseCase = getAuthorizationCodeV2UseCase;
    this.checkRedirectUriValidnessUseCase = checkRedirectUriValidnessUseCase;
    this.deviceUser = deviceUser;
    this.ssoLogger = ssoLogger;
    this.regionBehaviorProvider = regionBehaviorProvider;
  }

  /**
   * The provider results follow the V3 constructor's order, with CheckRedirectUriValidnessUseCase
   * third, not the order used by the V1 and V2 factories.
   */
  public OAuthSsoV3HubViewModel get(RequestData requestData) {
    return newInstance(requestData, schedulerProvider.get(), getAuthorizationCodeV2UseCase.get(), checkRedirectUriValidnessUseCase.get(), deviceUser.get(), ssoLogger.get(), regionBehaviorProvider.get());
  }

  /**
   * Arguments are forwarded positionally, so reordering parameters here without matching the
   * OAuthSsoV3HubViewModel constructor would change which object lands in which slot, or fail to
   * compile.
   */
  public static OAuthSsoV3HubViewModel newInstance(RequestData requestData,
      SchedulerProvider schedulerProvider,
      GetAuthorizationCodeV2UseCase getAuthorizationCodeV2UseCase,
      CheckRedirectUriValidnessUseCase checkRedirectUriValidnessUseCase, DeviceUser deviceUser,
      SsoLogger ssoLogger, RegionBehaviorProvider regionBehaviorProvider) {
    return new OAuthSsoV3HubViewModel(requestData, schedulerProvider, getAuthorizationCodeV2UseCase, checkRedirectUriValidnessUseCase, deviceUser, ssoLogger, regionBehaviorProvider);
  }
}
