/*
 * Contract exposing a single call with no arguments and no result that logs a signature digest.
 */
package com.telvilia.mobile.platform.member.util;

public interface SecurityToolManager {
    void logSignatureDigest();
}
