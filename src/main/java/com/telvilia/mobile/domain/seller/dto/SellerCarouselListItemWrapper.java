package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * 판매자 페이지 carousel 아이템의 viewType 을 제공한다.
 */
public interface SellerCarouselListItemWrapper extends VO, Serializable {

    String getSellerViewType();
}
