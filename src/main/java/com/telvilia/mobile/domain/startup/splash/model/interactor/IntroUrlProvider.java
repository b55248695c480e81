/*
 * Supplies the intro request path and declares it never null.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor;

import org.jetbrains.annotations.NotNull;

public interface IntroUrlProvider {

  @NotNull
  String provideUrl();

}
