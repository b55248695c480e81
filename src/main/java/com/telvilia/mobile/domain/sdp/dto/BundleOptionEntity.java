/*
 * Entity tagged TYPE_BUNDLE_OPTIONS that uses the same BundleInfoDTO item as the bundle info
 * entity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_BUNDLE_OPTIONS")
public final class BundleOptionEntity extends BaseEntity<BundleInfoDTO> {
}
