/*
 * Entity tagged TYPE_ITEM_ACTIONS whose payload type is ProductThumbnailItemDTO, adding no
 * members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_ITEM_ACTIONS")
public final class ProductActionEntity extends BaseEntity<ProductThumbnailItemDTO> { }
