/*
 * Entity tagged TYPE_BUNDLE_INFO, whose item is a BundleInfoDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_BUNDLE_INFO")
public final class BundleInfoEntity extends BaseEntity<BundleInfoDTO> {
}
