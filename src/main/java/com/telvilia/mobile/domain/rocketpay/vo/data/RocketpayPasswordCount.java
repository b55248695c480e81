/*
 * Holds the password fail state read from a response: a secure token, the fail count and its
 * threshold, and a day count for ignoring the fingerprint popup. All are read through getters, and
 * missing ints default to 0.
 */
package com.telvilia.mobile.domain.rocketpay.vo.data;

import com.telvilia.mobile.foundation.dto.DTO;

public class RocketpayPasswordCount implements DTO {
    /**
     * These name the values -1 and 0; nothing in this class reads them.
     */
    public static final int NEVER_SHOW_POPUP = -1;
    public static final int ALWAYS_SHOW_POPUP = 0;

    private String secureToken;
    private int passwordFailCount;          // 비밀번호 실패 카운트
    private int passwordFailCountThreshold;
    private int fingerprintInducePopUpIgnoreDays;

    public int getFingerprintInducePopUpIgnoreDays() {
        return fingerprintInducePopUpIgnoreDays;
    }

    public int getPasswordFailCount() {
        return passwordFailCount;
    }

    public int getPasswordFailCountThreshold() {
        return passwordFailCountThreshold;
    }

    public String getSecureToken() {
        return secureToken;
    }
}
