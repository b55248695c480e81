/*
 * Derives an id from a string, which can fail with I/O or missing-algorithm errors. Also supplies
 * exposure and reset condition strings.
 */
package com.telvilia.mobile.platform.member.passkey;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

public interface PasskeyExposureStrategy {

  @NotNull
  String getId(@NotNull final String value) throws IOException, NoSuchAlgorithmException;

  @NotNull String getExposureCondition();

  @NotNull String getResetCondition();
}
