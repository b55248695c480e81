/*
 * Entity tagged "TYPE_FORWARD_TRADE_IN_BOTTOM_SHEET" that uses the shared BottomButtonItemDTO as
 * its item type.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_FORWARD_TRADE_IN_BOTTOM_SHEET")
public final class ForwardTradeBottomButtonEntity extends BaseEntity<BottomButtonItemDTO> {
}
