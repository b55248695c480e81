package com.facebook.react.uimanager

import com.facebook.react.common.annotations.internal.LegacyArchitectureLogLevel
import com.facebook.react.common.annotations.internal.LegacyArchitectureLogger

/**
 * This exception represents a client-side diagnostic error. The exception will be thrown when an
 * attempt is made to access a native View that does not exist.
 */
public class NoSuchNativeViewException(detailMessage: String) : IllegalViewOperationException(detailMessage) {
  /**
   * The init block runs once, on first class initialization, not on each construction or throw.
   */
  private companion object {
    init {
      LegacyArchitectureLogger.a("NoSuchNativeViewException", LegacyArchitectureLogLevel.ERROR)
    }
  }
}
