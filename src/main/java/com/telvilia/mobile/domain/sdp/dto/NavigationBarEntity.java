/*
 * Entity tagged "TYPE_NAVIGATION_BAR" whose item type is NavigationItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_NAVIGATION_BAR")
public final class NavigationBarEntity extends BaseEntity<NavigationItemDTO> {
}
