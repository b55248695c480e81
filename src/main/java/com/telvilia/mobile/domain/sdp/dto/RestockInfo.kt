/*
 * Describes a restock control with active and inactive labels and an ActionInfo; active is the
 * only var, so it can be changed after construction.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class RestockInfo(
        var active: Boolean? = false,
        val activeLabel: String? = "",
        val inactiveLabel: String? = "",
        val action: ActionInfo? = null
) : DTO
