/*
 * Cart recommendation carousel with no header. It stores a request URL and the entities delivered
 * through setData, and tracks whether its impression log was sent.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.ArrayList;
import java.util.List;

public class RecommendCarouselSection extends CartSection implements CarouselSection {
    public static final String CAROUSEL_TYPE = "RECOMMEND_CAROUSEL";

    /**
     * Null until setRequestUrl is called.
     */
    private String requestUrl;
    private List<CommonListEntity> entityList = new ArrayList<>();

    /**
     * Starts false, and only setImpressionLogSent changes it.
     */
    private boolean impressionLogSent = false;

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_CAROUSEL;
    }

    @NonNull
    @Override
    public String getCarouselType() {
        return CAROUSEL_TYPE;
    }

    @Override
    public int getNumberOfItems() {
        // Row count equals the entity count, so it is zero before any data arrives.
        return entityList.size();
    }

    @Override
    public boolean hasHeader() {
        return false;
    }

    @Override
    public List<CommonListEntity> getEntityList() {
        return entityList;
    }

    @Override
    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    @Override
    public void setData(DealListVO dealList) {
        if (dealList != null && dealList.getEntityList() != null) {
            entityList.addAll(dealList.getEntityList());
        }
    }

    @Override
    public boolean isImpressionLogSent() {
        return impressionLogSent;
    }

    @Override
    public void setImpressionLogSent(boolean impressionLogSent) {
        this.impressionLogSent = impressionLogSent;
    }
}
