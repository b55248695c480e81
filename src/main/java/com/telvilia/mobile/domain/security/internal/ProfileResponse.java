/*
 * Result of a device profile fetch: its session id and a validity flag.
 */
package com.telvilia.mobile.domain.security.internal;

public interface ProfileResponse {
    String getSessionId();

    boolean isValid();
}
