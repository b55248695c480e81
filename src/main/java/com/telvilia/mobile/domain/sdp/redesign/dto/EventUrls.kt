/*
 * Holds two optional URL strings, one for reload and one for refreshing after option dismissal.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.foundation.dto.DTO

data class EventUrls(
    val reloadUrl: String? = null,
    val optionDismissedRefreshUrl: String? = null
) : DTO
