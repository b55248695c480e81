/*
 * Holds a next-page URL and a boolean flag as plain mutable fields with no validation. An unset
 * object has a null URL and a false flag.
 */
package com.telvilia.mobile.domain.home.main.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class FeedRefreshBundleVO implements VO {
    private String nextPageUrl;
    private boolean overrideNextUrl;

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public boolean isOverrideNextUrl() {
        return overrideNextUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setOverrideNextUrl(boolean overrideNextUrl) {
        this.overrideNextUrl = overrideNextUrl;
    }
}
