/*
 * Holds the login landing screen's optional positioned banner, which is null unless supplied.
 */
package com.telvilia.mobile.platform.member.biz.core.login.dto

import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.platform.member.positionedbanner.PositionedBanner

data class LoginLandingDto(
    val positionedBanner: PositionedBanner? = null
): DTO
