/*
 * Cart section for an ad carousel. It collects list entities from DealListVO responses and reports
 * itself as a CART_CAROUSEL row without a header. It also keeps the request URL and whether its
 * impression log has been sent.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.ArrayList;
import java.util.List;

public class AdCarouselSection extends CartSection implements CarouselSection {
    public static final String CAROUSEL_TYPE = "ADS_CAROUSEL";
    private boolean impressionLogSent;
    private String requestUrl;

    /**
     * Starts as an empty list, so getNumberOfItems returns 0 before any data arrives.
     */
    private List<CommonListEntity> entityList = new ArrayList<>();

    @NonNull
    @Override
    public String getCarouselType() {
        return CAROUSEL_TYPE;
    }

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_CAROUSEL;
    }

    @Override
    public List<CommonListEntity> getEntityList() {
        return entityList;
    }

    @Override
    public int getNumberOfItems() {
        return entityList.size();
    }

    @Override
    public String getRequestUrl() {
        return requestUrl;
    }

    @Override
    public boolean hasHeader() {
        return false;
    }

    @Override
    public boolean isImpressionLogSent() {
        return impressionLogSent;
    }

    @Override
    public void setData(DealListVO data) {
        if (data != null && data.getEntityList() != null) {
            // Appends rather than replaces, so calls with 3 and then 2 entities leave 5. A null
            // response or a null list is ignored.
            entityList.addAll(data.getEntityList());
        }
    }

    @Override
    public void setImpressionLogSent(boolean impressionLogSent) {
        this.impressionLogSent = impressionLogSent;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}
