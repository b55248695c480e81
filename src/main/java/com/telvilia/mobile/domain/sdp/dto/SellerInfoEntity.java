/*
 * Tags the entity TYPE_SELLER_INFO, with SellerInfoItemDTO as its BaseEntity type argument.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_SELLER_INFO")
public final class SellerInfoEntity extends BaseEntity<SellerInfoItemDTO> {
}
