/*
 * Entity tagged TYPE_BUNDLE_SUMMARY, whose item is the plain BaseItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_BUNDLE_SUMMARY")
public final class BundleSummaryEntity extends BaseEntity<BaseItemDTO> {
}
