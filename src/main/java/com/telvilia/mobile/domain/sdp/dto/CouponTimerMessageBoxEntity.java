/*
 * Entity tagged TYPE_TIMER_MESSAGE_BOX, whose item is a ProductCouponTimerDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_TIMER_MESSAGE_BOX")
public final class CouponTimerMessageBoxEntity extends BaseEntity<ProductCouponTimerDTO> {
}
