/*
 * Entity over ReviewGalleryItemDTO, tagged TYPE_REVIEW_GALLERY, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_REVIEW_GALLERY")
public final class ReviewGalleryEntity extends BaseEntity<ReviewGalleryItemDTO> { }
