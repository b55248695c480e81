/*
 * Holds one page of brand options with the data needed to fetch more and to render the list. None
 * of its getters substitute defaults, so an unset list or string comes back null and callers must
 * check.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class BrandOptionContainerEntity implements DTO {
    /**
     * Returned as stored; may be null or empty when no options were set.
     */
    private List<BrandOptionVO> options;
    private String nextPageUrl; // 다음 페이지 URL
    private String lastAttributeKey;
    private int totalCount; // 전체 옵션 갯수
    /**
     * False until set, the boolean default.
     */
    private boolean needHide;
    private String deliveryInfoUrl;

    public List<BrandOptionVO> getOptions() {
        return options;
    }

    public void setOptions(List<BrandOptionVO> options) {
        this.options = options;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public String getLastAttributeKey() {
        return lastAttributeKey;
    }

    public void setLastAttributeKey(String lastAttributeKey) {
        this.lastAttributeKey = lastAttributeKey;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isNeedHide() {
        return needHide;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    public String getDeliveryInfoUrl() {
        return deliveryInfoUrl;
    }

    public void setDeliveryInfoUrl(String deliveryInfoUrl) {
        this.deliveryInfoUrl = deliveryInfoUrl;
    }
}
