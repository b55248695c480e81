/*
 * Receives each finished security log record for delivery elsewhere.
 */
package com.telvilia.mobile.signature.log;

import androidx.annotation.NonNull;

public interface SecuritySdkLogReporter {
  void report(@NonNull SecuritySdkLogForAndroid logForAndroid);
}
