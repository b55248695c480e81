/*
 * Entity tagged "TYPE_HANDLEBAR_BUNDLE_INFO" whose item type is HandlerBarBundleDTO, adding no
 * members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_HANDLEBAR_BUNDLE_INFO")
public final class HandlerBarBundleEntity extends BaseEntity<HandlerBarBundleDTO> {
}
