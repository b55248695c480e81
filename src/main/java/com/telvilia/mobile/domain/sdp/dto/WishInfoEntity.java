/*
 * Entity registered by @SdpEntityType under TYPE_WISH_INFO, parameterized on WishInfoItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_WISH_INFO")
public final class WishInfoEntity extends BaseEntity<WishInfoItemDTO> {
}
