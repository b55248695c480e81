/*
 * Tags the entity TYPE_SUBSCRIBE_INFO, with SubscribeItemDTO as its BaseEntity type argument.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_SUBSCRIBE_INFO")
public final class SubscribeInfoEntity extends BaseEntity<SubscribeItemDTO> {
}
