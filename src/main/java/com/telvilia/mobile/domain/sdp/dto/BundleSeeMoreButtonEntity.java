/*
 * Entity tagged TYPE_BUNDLE_SEE_MORE_SUMMARY, whose item is a BundleSummaryDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_BUNDLE_SEE_MORE_SUMMARY")
public final class BundleSeeMoreButtonEntity extends BaseEntity<BundleSummaryDTO> {
}
