/*
 * Default provider that always returns the fixed path "/v3/intro".
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor;

public final class IntroUrlProviderImpl implements IntroUrlProvider {

  @Override
  public String provideUrl() {
    return "/v3/intro";
  }
}
