/*
 * Serializable link set for a product, with reservation and review link strings plus OSP, wish and
 * share link objects. It shares the reserve, review, wish and share fields with
 * LinkAccommodationVO but replaces the accommodation page links with ospLink.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.common.model.dto.TravelLinkShareVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class LinkVO implements VO, Serializable {
    private String reserveLink;
    private String productReviewLink;
    /**
     * Of the two link holders, only this one carries an OSP link object.
     */
    private TravelOspLinkVO ospLink;
    private TravelLinkWishVO wishLink;
    private TravelLinkShareVO shareLink;

    public TravelOspLinkVO getOspLink() {
        return ospLink;
    }

    public String getProductReviewLink() {
        return productReviewLink;
    }

    public String getReserveLink() {
        return reserveLink;
    }

    public TravelLinkShareVO getShareLink() {
        return shareLink;
    }

    public TravelLinkWishVO getWishLink() {
        return wishLink;
    }

    public void setOspLink(TravelOspLinkVO ospLink) {
        this.ospLink = ospLink;
    }

    public void setProductReviewLink(String productReviewLink) {
        this.productReviewLink = productReviewLink;
    }

    public void setReserveLink(String reserveLink) {
        this.reserveLink = reserveLink;
    }

    public void setShareLink(TravelLinkShareVO shareLink) {
        this.shareLink = shareLink;
    }

    public void setWishLink(TravelLinkWishVO wishLink) {
        this.wishLink = wishLink;
    }

}
