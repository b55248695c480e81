/*
 * Serializable set of link targets for an accommodation product page. It holds link strings for
 * item detail, detail price, item list, reservation, price calendar, review, web view and content
 * web view, plus wish and share link objects. Only recoWidgetLink is annotated nullable, on its
 * field, getter and setter. Setters return void, unlike the chained setters of the location
 * holders.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.common.model.dto.TravelLinkShareVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class LinkAccommodationVO implements VO, Serializable {
    /**
     * Each plain string is stored and returned unchanged, so a link that was never set reads as
     * null.
     */
    private String itemDetailLink;
    private String itemDetailPriceLink;
    private String itemListLink;
    private String reserveLink;
    private String priceCalendarLink;
    private String productReviewLink;
    private String webViewLink;
    private String contentsWebViewLink;
    /**
     * The nullable annotation marks this link as possibly absent, so callers are expected to check
     * it before use.
     */
    @Nullable
    private String recoWidgetLink;
    /**
     * Wish and share targets are structured objects rather than strings.
     */
    private TravelLinkWishVO wishLink;
    private TravelLinkShareVO shareLink;

    public String getContentsWebViewLink() {
        return contentsWebViewLink;
    }

    public String getItemDetailLink() {
        return itemDetailLink;
    }

    public String getItemDetailPriceLink() {
        return itemDetailPriceLink;
    }

    public String getItemListLink() {
        return itemListLink;
    }

    public String getPriceCalendarLink() {
        return priceCalendarLink;
    }

    public String getProductReviewLink() {
        return productReviewLink;
    }

    @Nullable
    public String getRecoWidgetLink() {
        return recoWidgetLink;
    }

    public String getReserveLink() {
        return reserveLink;
    }

    public TravelLinkShareVO getShareLink() {
        return shareLink;
    }

    public String getWebViewLink() {
        return webViewLink;
    }

    public TravelLinkWishVO getWishLink() {
        return wishLink;
    }

    public void setContentsWebViewLink(String contentsWebViewLink) {
        this.contentsWebViewLink = contentsWebViewLink;
    }

    public void setItemDetailLink(String itemDetailLink) {
        this.itemDetailLink = itemDetailLink;
    }

    public void setItemDetailPriceLink(String itemDetailPriceLink) {
        this.itemDetailPriceLink = itemDetailPriceLink;
    }

    public void setItemListLink(String itemListLink) {
        this.itemListLink = itemListLink;
    }

    public void setPriceCalendarLink(String priceCalendarLink) {
        this.priceCalendarLink = priceCalendarLink;
    }

    public void setProductReviewLink(String productReviewLink) {
        this.productReviewLink = productReviewLink;
    }

    public void setRecoWidgetLink(@Nullable String recoWidgetLink) {
        this.recoWidgetLink = recoWidgetLink;
    }

    public void setReserveLink(String reserveLink) {
        this.reserveLink = reserveLink;
    }

    public void setShareLink(TravelLinkShareVO shareLink) {
        this.shareLink = shareLink;
    }

    public void setWebViewLink(String webViewLink) {
        this.webViewLink = webViewLink;
    }

    public void setWishLink(TravelLinkWishVO wishLink) {
        this.wishLink = wishLink;
    }
}
