/*
 * Implements OAuthSsoHubViewModel.Factory by forwarding create to the delegate factory's get with
 * the same RequestData.
 */
package com.telvilia.mobile.auth.presenter.viewmodels;

import com.telvilia.mobile.auth.model.vo.RequestData;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OAuthSsoHubViewModel_Factory_Impl implements OAuthSsoHubViewModel.Factory {
  private OAuthSsoHubViewModel_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can wrap a delegate.
   */
  OAuthSsoHubViewModel_Factory_Impl(OAuthSsoHubViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OAuthSsoHubViewModel create(RequestData requestData) {
    return delegateFactory.get(requestData);
  }
}
