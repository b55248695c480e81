/*
 * Entity tagged TYPE_BUNDLE_PRIMARY_ITEM, whose item is the nested BundlePrimaryItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_BUNDLE_PRIMARY_ITEM")
public final class BundlePrimaryEntity extends BaseEntity<BundleSetListItemDTO.BundlePrimaryItemDTO> {
}
