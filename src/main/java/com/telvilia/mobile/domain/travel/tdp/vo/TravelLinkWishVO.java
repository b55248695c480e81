/*
 * Stores three wish-list link strings for checking, adding and removing. isValid reports on them
 * by passing all three, in that order, to StringUtil.q and returning its result unchanged.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

public class TravelLinkWishVO implements VO, Serializable {
    private String wishCheckLink;
    private String wishAddLink;
    private String wishRemoveLink;

    public String getWishAddLink() {
        return this.wishAddLink;
    }

    public String getWishCheckLink() {
        return this.wishCheckLink;
    }

    public String getWishRemoveLink() {
        return this.wishRemoveLink;
    }

    /**
     * The result depends entirely on StringUtil.q; this class does no null or empty checks of its
     * own on the links.
     */
    public boolean isValid() {
        return StringUtil.q(this.wishCheckLink, this.wishAddLink, this.wishRemoveLink);
    }

    public void setWishAddLink(final String wishAddLink) {
        this.wishAddLink = wishAddLink;
    }

    public void setWishCheckLink(final String wishCheckLink) {
        this.wishCheckLink = wishCheckLink;
    }

    public void setWishRemoveLink(final String wishRemoveLink) {
        this.wishRemoveLink = wishRemoveLink;
    }
}
