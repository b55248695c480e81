/*
 * Alternative provider that always returns the fixed path "/v3/rluxintro".
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor;

public final class RluxIntroUrlProviderImpl implements IntroUrlProvider {

  @Override
  public String provideUrl() {
    return "/v3/rluxintro";
  }
}
