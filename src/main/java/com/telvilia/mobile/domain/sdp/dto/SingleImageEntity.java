/*
 * Tags the entity TYPE_PRODUCT_SINGLE_IMAGE, with SingleImageDTO as its BaseEntity type argument.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRODUCT_SINGLE_IMAGE")
public final class SingleImageEntity extends BaseEntity<SingleImageDTO> {
}
