/*
 * Restock state with two labels and an optional action; only active is a var, so it can change
 * after construction.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class RestockInfo(
        var active: Boolean? = false,
        val activeLabel: String? = "",
        val inactiveLabel: String? = "",
        val action: ActionInfo? = null

) : DTO
