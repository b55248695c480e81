/*
 * Package-private value holding two link strings for the item detail page.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

class IdpLinkVO implements VO, Serializable {
    /**
     * Both links start as empty strings, so a fresh object returns "" rather than null until a
     * setter runs.
     */
    private String idpPriceLink = "";
    private String reserveLink = "";

    public IdpLinkVO() {}

    public String getIdpPriceLink() {
        return idpPriceLink;
    }

    public String getReserveLink() {
        return reserveLink;
    }

    public void setIdpPriceLink(String idpPriceLink) {
        this.idpPriceLink = idpPriceLink;
    }

    public void setReserveLink(String reserveLink) {
        this.reserveLink = reserveLink;
    }
}
