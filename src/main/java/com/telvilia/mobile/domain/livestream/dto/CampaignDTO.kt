/*
 * Holds campaign tooltip and delivery text; only showTooltip has a default, so every other field
 * must be supplied.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class CampaignDTO(
        val showTooltip: Boolean = false,
        val tooltipMsg: String?,
        val dialogTooltipMsg: String?,
        val activityTimeStr: String,
        val deliveryAmount: String,
        val deliveryTimeStr: String
) : DTO
