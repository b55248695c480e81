/*
 * Contract for reading the device's language as a non-null string.
 */
package com.telvilia.mobile.domain.mycoupang.util;

import org.jetbrains.annotations.NotNull;

public interface DeviceLanguageProvider {
  @NotNull
  String getDeviceLanguage();
}
