/*
 * Carries two optional URL strings and an optional Boolean flag as a DTO, all defaulting to null
 * so any subset can be supplied.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO

data class EventUrls (
    val reloadUrl : String? = null,

    val optionDismissedRefreshUrl: String? = null,

    val backWithoutRefresh: Boolean? = null
): DTO
