/*
 * Entity over ProductDetailSummaryDTO, tagged TYPE_PRODUCT_DETAILS_SUMMARY_INFO; all behaviour
 * comes from BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRODUCT_DETAILS_SUMMARY_INFO")
public final class ProductDetailsSummaryEntity extends BaseEntity<ProductDetailSummaryDTO> { }
