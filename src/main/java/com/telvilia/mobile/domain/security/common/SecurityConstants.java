/*
 * Holds server path templates; this one takes member id, then session id.
 */
package com.telvilia.mobile.domain.security.common;

public class SecurityConstants {
    public static final String MAPI_SYNC_DEVICE_IDENTIFIER = "/v3/device/fingerprint/memberId/%s/sessionId/%s";

    private SecurityConstants() {
    }
}
