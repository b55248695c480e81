/*
 * Holds three share links for web, mobile web and app scheme, each set independently through its
 * own setter.
 */
package com.telvilia.mobile.domain.travel.common.model.dto;

import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

public class TravelLinkShareVO implements VO, Serializable {
    private String mobileWebLink;
    private String schemeLink;
    private String webLink;

    public String getMobileWebLink() {
        return mobileWebLink;
    }

    public String getSchemeLink() {
        return schemeLink;
    }

    public String getWebLink() {
        return webLink;
    }

    /**
     * True only when StringUtil.isAllNotEmpty accepts all three links, so a share missing any one
     * link is rejected as a whole.
     */
    public boolean isValid() {
        return StringUtil.isAllNotEmpty(webLink, mobileWebLink, schemeLink);
    }

    public void setMobileWebLink(String mobileWebLink) {
        this.mobileWebLink = mobileWebLink;
    }

    public void setSchemeLink(String schemeLink) {
        this.schemeLink = schemeLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }
}
