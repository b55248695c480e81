/*
 * Builds OAuthSsoHubViewModel instances that need one caller-supplied RequestData plus six
 * injected dependencies. The factory keeps a Provider for each dependency and resolves them only
 * inside get, which combines the resolved values with the RequestData and hands all seven to the
 * static newInstance. newInstance calls the view model's constructor in its exact parameter order,
 * so construction can also be done without providers.
 */
package com.telvilia.mobile.auth.presenter.viewmodels;

import com.telvilia.mobile.auth.domain.CheckRedirectUriValidnessUseCase;
import com.telvilia.mobile.auth.domain.GetAuthorizationCodeUseCase;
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
public final class OAuthSsoHubViewModel_Factory {
  /**
   * Providers are stored unresolved, so every call to get asks each one again. Whether that gives
   * a new or shared instance depends on the provider.
   */
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<GetAuthorizationCodeUseCase> getAuthorizationCodeUseCase;

  private Provider<DeviceUser> deviceUser;

  private Provider<SsoLogger> ssoLogger;

  private Provider<CheckRedirectUriValidnessUseCase> checkRedirectUriValidnessUseCase;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  public OAuthSsoHubViewModel_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<GetAuthorizationCodeUseCase> getAuthorizationCodeUseCase,
      Provider<DeviceUser> deviceUser, Provider<SsoLogger> ssoLogger,
      Provider<CheckRedirectUriValidnessUseCase> checkRedirectUriValidnessUseCase,
      Provider<RegionBehaviorProvider> regionBehaviorProvider) {
    this.schedulerProvider = schedulerProvider;
    this.getAuthorizationCodeUseCase = getAuthorizationCodeUseCase;
    this.deviceUser = deviceUser;
    this.ssoLogger = ssoLogger;
    this.checkRedirectUriValidnessUseCase = checkRedirectUriValidnessUseCase;
    this.regionBehaviorProvider = regionBehaviorProvider;
  }

  /**
   * The RequestData is passed through unchanged as the first argument. Each provider's get() is
   * called exactly once per call, in the constructor's argument order.
   */
  public OAuthSsoHubViewModel get(RequestData requestData) {
    return newInstance(requestData, schedulerProvider.get(), getAuthorizationCodeUseCase.get(), deviceUser.get(), ssoLogger.get(), checkRedirectUriValidnessUseCase.get(), regionBehaviorProvider.get());
  }

  /**
   * Argument order here must match the OAuthSsoHubViewModel constructor, because values are
   * forwarded positionally.
   */
  public static OAuthSsoHubViewModel newInstance(RequestData requestData,
      SchedulerProvider schedulerProvider, GetAuthorizationCodeUseCase getAuthorizationCodeUseCase,
      DeviceUser deviceUser, SsoLogger ssoLogger,
      CheckRedirectUriValidnessUseCase checkRedirectUriValidnessUseCase,
      RegionBehaviorProvider regionBehaviorProvider) {
    return new OAuthSsoHubViewModel(requestData, schedulerProvider, getAuthorizationCodeUseCase, deviceUser, ssoLogger, checkRedirectUriValidnessUseCase, regionBehaviorProvider);
  }
}
