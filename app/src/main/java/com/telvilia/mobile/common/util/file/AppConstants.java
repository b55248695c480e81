/*
 * Exposes one non-null string identifying the app's file provider.
 */
package com.telvilia.mobile.common.util.file;

import org.jetbrains.annotations.NotNull;

public interface AppConstants {
  @NotNull
  String getFileProviderId();
}
