/*
 * Entity over ProductInfoItemDTO, tagged TYPE_PRODUCT_INFO, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRODUCT_INFO")
public final class ProductInfoEntity extends BaseEntity<ProductInfoItemDTO> { }
