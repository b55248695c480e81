/*
 * Error-reporting hook that takes a message and its throwable.
 */
package com.telvilia.mobile.foundation.util;

import org.jetbrains.annotations.NotNull;

public interface EncryptedSharedPrefHelperLogger {
  void e(@NotNull String message, @NotNull Throwable exception);
}
