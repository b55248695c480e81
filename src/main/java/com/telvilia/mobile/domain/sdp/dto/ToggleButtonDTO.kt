/*
 * Holds a toggle button's nullable on/off state, action and style name.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

data class ToggleButtonDTO(
    val status: Boolean?,
    val action: ActionInfo?,
    val toggleStyle: String?
) : BaseItemDTO()
