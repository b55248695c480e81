/*
 * Mutable request body for turning fingerprint use on or off. Callers set the activate flag,
 * device UUID and secure token through setters, and the getters read them back. Unset strings stay
 * null, and activate defaults to false.
 */
package com.telvilia.mobile.domain.rocketpay.vo.request;

import com.telvilia.mobile.foundation.dto.DTO;

public class RocketpayFingerprintActivationReqVo implements DTO {
    private boolean activate;
    private String deviceUUID;
    private String secureToken;

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public String getSecureToken() {
        return secureToken;
    }

    public boolean isActivate() {
        return activate;
    }

    public void setActivate(final boolean activate) {
        this.activate = activate;
    }

    public void setDeviceUUID(final String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setSecureToken(final String secureToken) {
        this.secureToken = secureToken;
    }
}
