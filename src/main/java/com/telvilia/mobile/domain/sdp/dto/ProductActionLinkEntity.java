/*
 * Entity over ProductActionLinkItemDTO, tagged TYPE_ITEM_ACTION_LINK, with no members of its own.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_ITEM_ACTION_LINK")
public final class ProductActionLinkEntity extends BaseEntity<ProductActionLinkItemDTO> { }
