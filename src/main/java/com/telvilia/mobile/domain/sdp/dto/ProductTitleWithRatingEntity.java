/*
 * Entity over ProductTitleWithRatingItemDTO, tagged TYPE_PRODUCT_TITLE_WITH_RATING; all behaviour
 * comes from BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRODUCT_TITLE_WITH_RATING")
public final class ProductTitleWithRatingEntity extends BaseEntity<ProductTitleWithRatingItemDTO> { }
