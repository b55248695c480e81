/*
 * Entity over ProductActionLinkListItemDTO, tagged TYPE_ITEM_ACTION_LINK_LIST; all behaviour comes
 * from BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_ITEM_ACTION_LINK_LIST")
public final class ProductActionLinkListEntity extends BaseEntity<ProductActionLinkListItemDTO> { }
