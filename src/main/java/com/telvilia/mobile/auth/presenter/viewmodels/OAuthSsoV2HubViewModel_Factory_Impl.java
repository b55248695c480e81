/*
 * Implements OAuthSsoV2HubViewModel.Factory by handing each create call and its RequestData to the
 * delegate factory's get.
 */
package com.telvilia.mobile.auth.presenter.viewmodels;

import com.telvilia.mobile.auth.model.vo.RequestData;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OAuthSsoV2HubViewModel_Factory_Impl implements OAuthSsoV2HubViewModel.Factory {
  private OAuthSsoV2HubViewModel_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can create the wrapper.
   */
  OAuthSsoV2HubViewModel_Factory_Impl(OAuthSsoV2HubViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OAuthSsoV2HubViewModel create(RequestData requestData) {
    return delegateFactory.get(requestData);
  }
}
