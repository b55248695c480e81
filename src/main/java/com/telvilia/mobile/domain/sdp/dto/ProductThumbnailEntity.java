/*
 * Entity tagged TYPE_ITEM_THUMBNAILS whose payload type is ProductThumbnailItemDTO, adding no
 * members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_ITEM_THUMBNAILS")
public final class ProductThumbnailEntity extends BaseEntity<ProductThumbnailItemDTO> { }
