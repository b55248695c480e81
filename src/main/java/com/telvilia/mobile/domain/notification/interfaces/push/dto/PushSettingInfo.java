/*
 * Mutable value object holding two push setting strings, set and read through plain accessors.
 */
package com.telvilia.mobile.domain.notification.interfaces.push.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class PushSettingInfo implements VO {
    private String marketingPush;
    private String push;

    /**
     * Returns the marketingPush field despite the shorter method name.
     */
    public String getMarketPush() {
        return marketingPush;
    }

    public String getPush() {
        return push;
    }

    public void setMarketingPush(String marketingPush) {
        this.marketingPush = marketingPush;
    }

    public void setPush(String push) {
        this.push = push;
    }
}
