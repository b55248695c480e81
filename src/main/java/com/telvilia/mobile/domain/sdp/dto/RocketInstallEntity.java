/*
 * Entity over RocketInstallItemDTO, tagged TYPE_ROCKET_INSTALL_INFO, with no members of its own.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_ROCKET_INSTALL_INFO")
public final class RocketInstallEntity extends BaseEntity<RocketInstallItemDTO> { }
