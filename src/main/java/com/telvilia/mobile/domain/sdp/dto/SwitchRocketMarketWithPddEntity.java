/*
 * Tags the entity TYPE_SWITCH_ROCKET_MARKET_WITH_PDD and sets its BaseEntity type argument to
 * SwitchRocketMarketWithPdd.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_SWITCH_ROCKET_MARKET_WITH_PDD")
public final class SwitchRocketMarketWithPddEntity extends BaseEntity<SwitchRocketMarketWithPdd> {
}
