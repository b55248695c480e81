package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

/**
 * Tagged TYPE_PRODUCT_DETAIL_GIFT_CARD_FORM; the payload is a ProductDetailGiftCardFormDTO.
 */
@SdpEntityType(type = "TYPE_PRODUCT_DETAIL_GIFT_CARD_FORM")
public final class ProductDetailGiftCardFormEntity extends BaseEntity<ProductDetailGiftCardFormDTO> { }
