/*
 * Holds one process-wide log reporter in a static field; each set replaces the previous one, and
 * setting null clears it.
 */
package com.telvilia.mobile.signature.log;

public final class SecuritySdkLogReporterRegistry {
  private static SecuritySdkLogReporter reporter;

  public static SecuritySdkLogReporter getReporter() { return reporter; }

  public static void setReporter(SecuritySdkLogReporter sSecuritySdkLogReporter) {
    SecuritySdkLogReporterRegistry.reporter = sSecuritySdkLogReporter;
  }
}
