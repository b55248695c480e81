/*
 * Contract for a list row that shows a carousel: it names its carousel type, exposes its entities
 * and request URL, takes DealListVO data and records whether its impression was logged.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;

import java.util.List;

public interface CarouselSection extends CommonListEntity {
    @NonNull
    String getCarouselType();

    List<CommonListEntity> getEntityList();

    String getRequestUrl();

    boolean isImpressionLogSent();

    void setData(DealListVO dealListVO);

    void setImpressionLogSent(boolean impressionLogSent);
}
