/*
 * Exposes two device language lookups, each declared to return a non-null string.
 */
package com.telvilia.mobile.common.di.provider;

import org.jetbrains.annotations.NotNull;

public interface LanguageCheckerProvider {
  @NotNull
  String checkDeviceLanguage();

  @NotNull
  String getDeviceLanguage();
}
