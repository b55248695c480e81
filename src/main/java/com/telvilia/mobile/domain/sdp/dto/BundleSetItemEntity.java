/*
 * Entity tagged TYPE_BUNDLE_SET_ITEM, whose item is the nested BundleSetItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_BUNDLE_SET_ITEM")
public final class BundleSetItemEntity extends BaseEntity<BundleSetListItemDTO.BundleSetItemDTO> {
}
