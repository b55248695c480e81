/*
 * Mutable request holder carrying a device UUID, a secure token and an activate flag. Callers fill
 * it through the setters and read it back through the getters; strings stay null until set, and
 * the flag defaults to false.
 */
package com.telvilia.mobile.payment.vo.request;

import com.telvilia.mobile.payment.internal.VO;

public class RocketpayFingerprintActivationReqVo implements VO {

    private String deviceUUID;
    private String secureToken;
    private boolean activate;

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public String getSecureToken() {
        return secureToken;
    }

    public boolean isActivate() {
        return activate;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setSecureToken(String secureToken) {
        this.secureToken = secureToken;
    }

}
