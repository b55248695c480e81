/*
 * Holds the actions for a toggle's off and on states, each nullable with no default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class ToggleActionDTO(
    val off: ActionInfo?,
    val on: ActionInfo?
) : DTO
