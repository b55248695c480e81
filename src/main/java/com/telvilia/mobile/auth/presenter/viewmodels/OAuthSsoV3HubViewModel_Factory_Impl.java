/*
 * Implements OAuthSsoV3HubViewModel.Factory by passing each create call's RequestData straight to
 * the delegate factory's get.
 */
package com.telvilia.mobile.auth.presenter.viewmodels;

import com.telvilia.mobile.auth.model.vo.RequestData;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OAuthSsoV3HubViewModel_Factory_Impl implements OAuthSsoV3HubViewModel.Factory {
  private OAuthSsoV3HubViewModel_Factory delegateFactory;

  /**
   * Package-private, so only code in this package builds it around a delegate.
   */
  OAuthSsoV3HubViewModel_Factory_Impl(OAuthSsoV3HubViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OAuthSsoV3HubViewModel create(RequestData requestData) {
    return delegateFactory.get(requestData);
  }
}
