/*
 * Bundles a button's display data with its click action, a type string and an optional tooltip, as
 * a serializable DTO.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

/**
 * Every field defaults to null, so an empty instance is valid; action, button and tooltip can be
 * reassigned later.
 */
data class RdsButtonWrapper(
    // onClick
    var action: ActionInfo? = null,
    var button: RdsButton? = null,
    val type: String? = null,
    var tooltip: ToolTip? = null
) : DTO, Serializable
