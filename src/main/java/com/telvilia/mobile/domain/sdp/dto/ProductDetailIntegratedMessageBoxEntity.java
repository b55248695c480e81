package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

/**
 * Tagged TYPE_PRODUCT_DETAIL_INTEGRATED_MESSAGE_BOX; the payload is an
 * IntegratedMessageBoxWidgetDTO.
 */
@SdpEntityType(type = "TYPE_PRODUCT_DETAIL_INTEGRATED_MESSAGE_BOX")
public final class ProductDetailIntegratedMessageBoxEntity extends BaseEntity<IntegratedMessageBoxWidgetDTO> { }
