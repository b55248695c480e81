/*
 * Entity registered by @SdpEntityType under TYPE_WEB_VIEW, parameterized on WebViewItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_WEB_VIEW")
public final class WebViewEntity extends BaseEntity<WebViewItemDTO> {
}
