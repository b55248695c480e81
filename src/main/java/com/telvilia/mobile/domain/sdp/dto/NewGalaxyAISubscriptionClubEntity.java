/*
 * Entity tagged "TYPE_NEW_AI_CARD" whose item type is NewGalaxyAISubscriptionClubDTO, adding no
 * members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_NEW_AI_CARD")
public final class NewGalaxyAISubscriptionClubEntity extends BaseEntity<NewGalaxyAISubscriptionClubDTO> {

}
