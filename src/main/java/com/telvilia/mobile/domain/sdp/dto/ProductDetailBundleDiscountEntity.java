/*
 * Entity over ProductDetailBundleDiscountItemDTO, tagged TYPE_BUNDLE_DISCOUNT_WIDGET; all
 * behaviour comes from BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_BUNDLE_DISCOUNT_WIDGET")
public final class ProductDetailBundleDiscountEntity extends BaseEntity<ProductDetailBundleDiscountItemDTO> { }
