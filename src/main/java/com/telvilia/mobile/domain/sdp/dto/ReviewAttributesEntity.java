/*
 * Entity over ReviewAttributesItemDTO, tagged TYPE_REVIEW_ATTRIBUTES, adding nothing to
 * BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_REVIEW_ATTRIBUTES")
public final class ReviewAttributesEntity extends BaseEntity<ReviewAttributesItemDTO> { }
