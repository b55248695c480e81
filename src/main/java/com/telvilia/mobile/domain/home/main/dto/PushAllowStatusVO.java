package com.telvilia.mobile.domain.home.main.dto;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * Holds two push-permission flags, general and marketing, each of which is false until its setter
 * is called.
 */
public class PushAllowStatusVO implements VO {
    private boolean isAllowMarketingPush;
    private boolean isAllowPush;

    public boolean isAllowMarketingPush() {
        return isAllowMarketingPush;
    }

    public boolean isAllowPush() {
        return isAllowPush;
    }

    /**
     * The setters drop the "is" prefix of the field names, so setAllowMarketingPush writes
     * isAllowMarketingPush.
     */
    public void setAllowMarketingPush(boolean allowMarketingPush) {
        isAllowMarketingPush = allowMarketingPush;
    }

    public void setAllowPush(boolean allowPush) {
        isAllowPush = allowPush;
    }
}
